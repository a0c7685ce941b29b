/*
 * Runs the account-and-password login screen and reacts to the login result.
 * LoginAccountActivity_ViewBinding wires the login button. That button checks the agreement box
 * and both fields, then sends the request through the ProfilePresenter created here. The presenter
 * side reports back through the ProfileView methods. showSaveResult shows the progress dialog,
 * showProfile handles a returned account and onError2 handles a failure code. The channel field is
 * read from the package at init and filled again shortly after each resume while it is still
 * empty.
 */
package com.zx.core.code.activity;

import com.fenberel.android.kuaibang.R;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.model.UserAccount;
import app.activity.callback.LoginAccountDialogCallback;
import app.activity.callback.LoginAccountNoopCallback;
import app.im.login.ImManager;
import c.a.a.a.m.profile.ProfilePresenter;
import c.a.a.a.m.profile.ProfileView;
import app.share.AppHelper;
import app.share.ChannelHelper;
import app.share.KeyValue;
import app.net.proxy.ApiProxy;
import app.util2.AppGlobal;
import app.util2.AppUtils;
import app.util2.ItemClickCallback;

import com.leon.channel.helper.ChannelReaderUtil;
import com.fenberel.android.kuaibang.App;
import com.zx.core.code.dialog.InfoDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * 账号登录页面
 */
public class LoginAccountActivity extends BaseActivity implements ProfileView {
    @BindView(R.id.et_account)
    public EditText etAccount;
    @BindView(R.id.et_password)
    public EditText etPassword;
    @BindView(R.id.protocol_tv)
    public TextView protocol_tv;
    @BindView(R.id.check_iv)
    public ImageView check_iv;
    /**
     * Stays null when the package reader returns the one excluded name; onResume then tries
     * ChannelHelper for it.
     */
    public String channel = null;
    public static final int defaultIndex = 0;

    @Override
    public ApiProxy createPresenter() {
        // LoginAccountActivity_ViewBinding casts target.presenter to ProfilePresenter, so this
        // must keep returning that type or the login click throws ClassCastException.
        return new ProfilePresenter(this);
    }

    @Override
    public void onInitData() {
        String channelName = ChannelReaderUtil.getChannel(this);
        channel = channelName;
        // Example: if the reader returns "61650", channel is reset to null. Any other name, null
        // included, is kept as read.
        if ("61650".equals(channelName)) {
            channel = null;
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_account;
    }

    @Override
    public void initView() {
        setStatusBarDark(true);
        try {
            // setClickSpans makes the two bracketed titles clickable and setHighlightSpans colours
            // them #48B1F1. Any exception is printed and swallowed, so the screen still opens
            // without the styled agreement text.
            CharSequence items = AppUtils.setHighlightSpans(
                    AppUtils.setClickSpans("我已详细阅读并同意《用户协议》和《隐私政策》", new ItemClickCallback() {
                        @Override
                        public void onItemClick(String item, int position) {
                            LoginAccountActivity context;
                            String middle;
                            String title;
                            // item must equal a span substring exactly. Any other text returns
                            // before openWebView, so nothing opens.
                            if (item.equals("《用户协议》")) {
                                context = LoginAccountActivity.this;
                                middle = "http://www.host.example:81/user_agreement.html";
                                title = "用户协议";
                            } else if ("《隐私政策》".equals(item)) {
                                context = LoginAccountActivity.this;
                                middle = "http://www.host.example:81/privacy_policy.html";
                                title = "隐私政策";
                            } else {
                                return;
                            }
                            AppHelper.openWebView(context, middle, title);
                        }
                    }, "《用户协议》", "《隐私政策》"),
                    Color.parseColor("#48B1F1"), "《用户协议》", "《隐私政策》");
            // Without LinkMovementMethod the TextView does not deliver touches to the click spans,
            // and the agreement links would not open.
            protocol_tv.setMovementMethod(LinkMovementMethod.getInstance());
            protocol_tv.setText(items);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only the selected flag is set here, so the box starts as agreed. The checkbox image is
        // switched only in protocol().
        this.check_iv.setSelected(true);
    }

    @OnClick({R.id.check_iv, R.id.protocol_tv})
    public void protocol() {
        // Toggles agreement and then picks the image from the new state. Example: selected true
        // becomes false and shows ic_agree_unchecked. The binding class calls this from both the
        // checkbox and the agreement text.
        this.check_iv.setSelected(!this.check_iv.isSelected());
        this.check_iv.setImageResource(this.check_iv.isSelected() ? R.mipmap.ic_agree_checked : R.mipmap.ic_agree_unchecked);
    }

    @Override
    public void onResume() {
        super.onResume();
        // 打包渠道为空时延迟获取渠道号
        AppGlobal.getInstance().mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(channel)) {
                    channel = ChannelHelper.getChannelCode(LoginAccountActivity.this);
                }
            }
        }, 200);
    }

    @Override
    public void onError2(int errCode, String msg) {
        // Closes the progress dialog opened by showSaveResult before any error UI appears. Code -2
        // shows the ban dialog, 601 shows an info dialog titled "提示" with the server message, and
        // every other code shows an error toast.
        progressDialog.cancel();
        switch (errCode) {
            case -2:
                AppUtils.showBanDialog(LoginAccountActivity.this, msg, new LoginAccountDialogCallback(LoginAccountActivity.this), LoginAccountNoopCallback.INSTANCE);
                break;
            case 601:
                InfoDialog dialog = new InfoDialog(LoginAccountActivity.this);
                // The dialog's views are checked for null before use, so a missing view skips that
                // text instead of crashing.
                TextView titleView = dialog.title_tv;
                if (titleView != null) {
                    titleView.setText("提示");
                }
                TextView contentView = dialog.content_tv;
                if (contentView != null) {
                    contentView.setText(msg);
                }
                dialog.show();
                break;
            default:
                AppUtils.showErrorToast(msg);
        }
    }

    @Override
    public void showProfile(UserAccount userAccount) {
        progressDialog.cancel();
        // Account types above 2 are refused. Example: type 3 shows "无登录权限", nothing is saved and
        // the user stays on this screen, while types up to 2 continue.
        if (userAccount.getAccountType() > 2) {
            AppUtils.showToast("无登录权限");
            return;
        }
        // User info and uuid are saved before the IM login request and before MainActivity starts.
        App.saveUserInfo(userAccount);
        App.saveUuid(userAccount.getUuid());
        ImManager.getInstance().requestImLogin();
        startActivity(new Intent(LoginAccountActivity.this, MainActivity.class));
        finish();
        // Posted after finish(). This screen sends value 3 with LOGIN_SUCCESS, while LoginActivity
        // sends 1.
        EventBus.getDefault().post(new KeyValue("LOGIN_SUCCESS", 3));
    }

    @Override
    public void showSaveResult() {
        // Called by the login click before the request is subscribed, so the dialog is up while
        // the request runs.
        progressDialog.show();
    }

    public void onBack(View view) {
        finish();
    }

}
