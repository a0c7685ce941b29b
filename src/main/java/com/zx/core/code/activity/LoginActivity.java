/*
 * Runs the main login screen, where WeChat login is the primary path. After the agreement check,
 * onLogin starts the WeChat request. The WeChat result arrives as a "USER_WX_RESULT" EventBus
 * message, and its code is sent to verifyBindPhone through WxLoginPresenter. Through the
 * ResultView methods, onEncoded either sends the user to bind a phone number or logs in with the
 * openId and OAID. showProfile then saves the account and moves to MainActivity. A bottom dialog
 * offers phone or account login, and onError2 handles failure codes.
 */
package com.zx.core.code.activity;

import com.fenberel.android.kuaibang.R;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.user.api.UserApi;
import app.presenter.common.ResultCallback;
import app.presenter.common.WxLoginCallback;
import app.presenter.common.WxLoginPresenter;
import app.ranking.view.ResultView;
import app.model.UserAccount;
import app.activity.callback.LoginDialogCallback;
import app.activity.callback.LoginNoopCallback;
import app.service.oss.OaidManager;
import app.im.login.ImManager;
import c.a.a.a.m.profile.ProfileView;
import app.share.AppHelper;
import app.share.KeyValue;
import app.net.proxy.ApiProxy;
import app.util2.AppUtils;
import app.util2.ItemClickCallback;

import com.leon.channel.helper.ChannelReaderUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.fenberel.android.kuaibang.App;
import com.zx.core.code.dialog.InfoDialog;
import com.zx.core.code.v2.activity.V2LoginBindTelActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录页面
 */
public class LoginActivity extends BaseActivity implements ResultView {
    @BindView(R.id.protocol_tv)
    public TextView protocol_tv;
    @BindView(R.id.check_iv)
    public ImageView check_iv;
    public static final int defaultIndex = 0;

    @Override
    public ApiProxy createPresenter() {
        // onMsg and onEncoded both cast this.presenter to WxLoginPresenter, so the type returned
        // here must not change.
        return new WxLoginPresenter(this);
    }

    @Override
    public void onInitData() {
        String channelName = ChannelReaderUtil.getChannel(this);
        if (channelName != null) {
            channelName.equals("61650");
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        setStatusBarDark(true);
        try {
            // Same agreement text as the account screen. The two bracketed titles become
            // clickable, are coloured #48B1F1 and open the matching web page. Any exception is
            // printed and leaves the text unstyled.
            CharSequence items = AppUtils.setHighlightSpans(
                    AppUtils.setClickSpans("我已详细阅读并同意《用户协议》和《隐私政策》", new ItemClickCallback() {
                        @Override
                        public void onItemClick(String item, int position) {
                            LoginActivity context;
                            String middle;
                            String title;
                            if (item.equals("《用户协议》")) {
                                context = LoginActivity.this;
                                middle = "http://www.host.example:81/user_agreement.html";
                                title = "用户协议";
                            } else if ("《隐私政策》".equals(item)) {
                                context = LoginActivity.this;
                                middle = "http://www.host.example:81/privacy_policy.html";
                                title = "隐私政策";
                            } else {
                                return;
                            }
                            AppHelper.openWebView(context, middle, title);
                        }
                    }, "《用户协议》", "《隐私政策》"),
                    Color.parseColor("#48B1F1"), "《用户协议》", "《隐私政策》");
            protocol_tv.setMovementMethod(LinkMovementMethod.getInstance());
            protocol_tv.setText(items);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The box starts as agreed. Only the flag is set; protocol() changes the image on each
        // toggle.
        this.check_iv.setSelected(true);
    }

    @OnClick({R.id.check_iv, R.id.protocol_tv})
    public void protocol() {
        // Example: a selected box becomes unselected and shows ic_agree_unchecked. A second tap
        // restores ic_agree_checked.
        this.check_iv.setSelected(!this.check_iv.isSelected());
        this.check_iv.setImageResource(this.check_iv.isSelected() ? R.mipmap.ic_agree_checked : R.mipmap.ic_agree_unchecked);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsg(KeyValue value) {
        if (value.key == "USER_WX_RESULT") {
            SendAuth.Resp resp = (SendAuth.Resp) value.value;
            // errCode 0 is the WeChat SDK success code. Cancelled or denied authorisations fall
            // through with no message to the user.
            if (resp != null && resp.errCode == 0) {
                WxLoginPresenter presenter = (WxLoginPresenter) this.presenter;

                String wxcode = resp.code;
                UserApi api = presenter.api;
                // A null api skips the request without feedback. The wxcode is also passed to
                // WxLoginCallback together with the presenter.
                if (api != null) {
                    AppUtils.subscribe(api.verifyBindPhone(wxcode), new WxLoginCallback(presenter, wxcode));
                }
            }
        }
    }

    public void onLogin(View view) {
        // Only an agreed box starts the WeChat request. Otherwise the warning toast is shown and
        // nothing is sent.
        if (this.check_iv.isSelected()) {
            AppUtils.sendWeChatLogin();
        } else {
            AppUtils.showWarningToast("请详细阅读并同意《用户协议》和《隐私政策》");
        }
    }

    public void onPhoneLogin(View view) {
        c.r.a.l.c.c_2.a builder = new c.r.a.l.c.c_2.a(this, false);
        builder.a(R.mipmap.ic_login_phone, "手机号登录", "");
        builder.a(R.mipmap.ic_login_account, "账号密码登录", "");
        builder.i = "其他方式";
        builder.k = new c.r.a.l.c.c_2.a.c_3() {
            @Override
            public void a(c.r.a.l.c.c_2 dialog, View itemView, int position, String item) {
                // Position 0 opens PhoneLoginActivity and position 1 opens LoginAccountActivity,
                // matching the order of the two labels added above. Any other position returns
                // early, before dismiss(), so the dialog stays open.
                if (position != 0) {
                    if (position != 1) {
                        return;
                    }
                    Activity activity = LoginActivity.this;
                    Activity mainActivity = LoginActivity.this;

                    activity.startActivity(new Intent(mainActivity, LoginAccountActivity.class));
                } else {
                    Activity activity2 = LoginActivity.this;
                    Activity mainActivity3 = LoginActivity.this;

                    activity2.startActivity(new Intent(mainActivity3, PhoneLoginActivity.class));
                }
                dialog.dismiss();
            }
        };
        builder.b().show();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onError2(int errCode, String msg) {
        // The progress dialog is cancelled first. Then -2 shows the ban dialog, 601 shows the "提示"
        // info dialog with the message, and every other code shows an error toast.
        progressDialog.cancel();
        switch (errCode) {
            case -2:
                AppUtils.showBanDialog(LoginActivity.this, msg, new LoginDialogCallback(LoginActivity.this), LoginNoopCallback.INSTANCE);
                break;
            case 601:
                InfoDialog dialog = new InfoDialog(LoginActivity.this);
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
    public void onEncoded(String tel, String openId) {
        // 未绑定手机号时先去绑定
        if (TextUtils.isEmpty(tel)) {
            Intent intent = new Intent(this, V2LoginBindTelActivity.class);
            intent.putExtra("openid", openId);
            startActivity(intent);
            return;
        }
        WxLoginPresenter presenter = (WxLoginPresenter) this.presenter;
        // The OAID value currently held by OaidManager is sent with the WeChat login.
        String oaid = OaidManager.getInstance().oaid;
        // Assigning a ResultView to a ProfileView compiles only because ResultView extends
        // ProfileView. showSaveResult therefore opens this screen's progress dialog.
        ProfileView view = (ResultView) presenter.handler;
        if (view != null) {
            view.showSaveResult();
        }
        UserApi api = presenter.api;
        if (api != null) {
            // ResultCallback receives the presenter plus the same openId and OAID as the request.
            // A null api skips the login without feedback.
            AppUtils.subscribe(api.loginByWeChat(openId, oaid), new ResultCallback(presenter, openId, oaid));
        }
    }

    @Override
    public void showProfile(UserAccount userAccount) {
        // This path does no account-type check, unlike LoginAccountActivity. It saves the user
        // info and uuid before IM login and before starting MainActivity.
        progressDialog.cancel();
        App.saveUserInfo(userAccount);
        App.saveUuid(userAccount.getUuid());
        ImManager.getInstance().requestImLogin();
        startActivity(new Intent(LoginActivity.this, MainActivity.class));
        finish();
        // Posts LOGIN_SUCCESS with value 1 and then REQUEST_BIND_INVITE_CODE with a null value.
        // Both are posted after finish().
        EventBus.getDefault().post(new KeyValue("LOGIN_SUCCESS", 1));
        EventBus.getDefault().post(new KeyValue("REQUEST_BIND_INVITE_CODE", null));
    }


    @Override
    public void showSaveResult() {
        progressDialog.show();
    }

}
