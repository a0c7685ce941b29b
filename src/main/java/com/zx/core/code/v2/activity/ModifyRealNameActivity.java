/*
 * Lets a user change the real name and ID card number on the account, gated by a verification step
 * started through CommonUtils.startVerify. onInitData loads a config whose tips and
 * sufficientBalance reach onUserInfo, which enables or disables the confirm button through
 * onAfterInit. Confirm validates both fields, stores them and requests a verify token. onToken
 * asks for permissions and starts verification. A RESULT_OK return in onActivityResult makes the
 * presenter submit token, name and ID card, and onLoginDone or onError2 closes the progress
 * dialog.
 */
package com.zx.core.code.v2.activity;

import com.fenberel.android.kuaibang.R;
import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.net.proxy.ApiProxy;
import app.util2.AppUtils;
import app.util2.StringUtils;
import app.widget.dialog.ProgressDialog;
import app.user.api.UserApi;
import app.presenter.common.AdvancedAuthPresenter;
import app.presenter.common.UserInfoCallback;
import app.presenter.common.TokenCallback2;
import app.ranking.view.LoginView;
import app.account.verify.ModifyRealNameCallback;
import app.share.AppHelper;
import app.share.KeyValue;
import app.text.SimpleTextWatcher;
import app.ui.ids.ResourceIds;
import app.common.CommonUtils;

import com.alibaba.fastjson.JSONObject;
import com.obvavo.sdk.android.alive.ui.api.AliveUiEngine;
import com.luck.picture.lib.permissions.RxPermissions;
import com.zx.core.code.activity.BaseActivity;

import lib.idcard.IdCardValidator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class ModifyRealNameActivity extends BaseActivity implements LoginView {

    /**
     * Result code matched in onActivityResult to pick out the verification result; results with
     * other codes are ignored there.
     */
    public final int requestCode = 10004;
    /**
     * Token received in onToken, kept for the submission in onActivityResult.
     */
    public String token;
    /**
     * Name and ID card are captured only after confirm passes validation, so the later submission
     * sends the checked values even if the fields change in the meantime.
     */
    public String realName;
    public String idCard;
    /**
     * Lazily created map from view id to view, filled by getCachedView.
     */
    public HashMap viewCache;
    /**
     * Starts true, so the confirm button stays usable until the config reports an insufficient
     * balance.
     */
    public boolean sufficientBalance = true;

    @Override
    public ApiProxy createPresenter() {
        return new AdvancedAuthPresenter(this);
    }

    @Override
    public void initView() {
        progressDialog = new ProgressDialog(this);
        // Initialises the verification helper with the application context, ahead of startVerify
        // in onToken.
        CommonUtils.init(this.getApplication(), "YOUR_APP_ID");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the shared AliveUiEngine instance when the screen is destroyed.
        AliveUiEngine.getInstance().release();
    }

    @Override
    public void initListener() {
        FrameLayout back = (FrameLayout) this.getCachedView(ResourceIds.back);
        if (back != null) {
            AppUtils.setSingleClickListener(back, 0L, new Function1<View, Unit>() {
                @Override
                public Unit invoke(View it) {
                    ModifyRealNameActivity.this.finish();
                    return Unit.INSTANCE;
                }
            }, 1);
        }
        EditText et_name = (EditText) this.getCachedView(ResourceIds.et_name);
        if (et_name != null) {
            et_name.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Text is rewritten only when isChineseName rejects it. The regex keeps
                    // characters in the ideograph range plus the comma and middle dot and drops
                    // the rest, so typing 张a三 leaves 张三.
                    if (!StringUtils.isChineseName(String.valueOf(s))) {
                        EditText et_name = (EditText) getCachedView(ResourceIds.et_name);
                        if (et_name != null) {
                            // The watcher is detached around setText because setText fires
                            // onTextChanged again and would recurse. The cursor is then moved to
                            // the end of the cleaned text.
                            et_name.removeTextChangedListener(this);
                            et_name.setText(new Regex("[^[\u4e00-\u9fbf],·]").replace(String.valueOf(s), ""));
                            et_name.setSelection(et_name.getText().length());
                            et_name.addTextChangedListener(this);
                        }
                    }
                }
            });
        }

        EditText et_idCard = (EditText) this.getCachedView(ResourceIds.et_idCard);
        if (et_idCard != null) {
            et_idCard.addTextChangedListener(new SimpleTextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    EditText et_idCard = (EditText) getCachedView(ResourceIds.et_idCard);
                    if (et_idCard != null) {
                        et_idCard.removeTextChangedListener(this);
                        // Runs on every change and keeps only digits, x, X and *, so 11a0X becomes
                        // 110X.
                        et_idCard.setText(new Regex("[^[0123456789xX*]]").replace(s.toString(), ""));
                        et_idCard.setSelection(et_idCard.getText().length());
                        et_idCard.addTextChangedListener(this);
                    }

                }
            });
        }

        Button confirm_btn = (Button) this.getCachedView(ResourceIds.confirm_btn);
        if (confirm_btn != null) {
            AppUtils.setSingleClickListener(confirm_btn, 0L, new Function1<View, Unit>() {
                @Override
                public Unit invoke(View it) {
                    // Checks run in order: empty name, then empty ID card, then ID card validity.
                    // The first failure shows a toast and stops.
                    if (AppHelper.isEmptyText((EditText) ModifyRealNameActivity.this.getCachedView(ResourceIds.et_name))) {
                        AppUtils.showWarningToast("请输入收款人姓名！");
                    }else if (AppHelper.isEmptyText((EditText) ModifyRealNameActivity.this.getCachedView(ResourceIds.et_idCard))) {
                        AppUtils.showWarningToast("请输入身份证号！");
                    }else {
                        // Below Android N the StringUtils check is used, and from N onward
                        // IdCardValidator. Either rejection returns before anything is stored.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                            if (!StringUtils.isIdCardValid(((EditText) ModifyRealNameActivity.this.getCachedView(ResourceIds.et_idCard)).getText().toString())) {
                                AppUtils.showWarningToast("身份证号有误，请查正后再输入！");
                                return Unit.INSTANCE;
                            }
                        }else {
                            if (!IdCardValidator.isValidIdCard(((EditText) ModifyRealNameActivity.this.getCachedView(ResourceIds.et_idCard)).getText().toString())) {
                                AppUtils.showWarningToast("身份证号有误，请查正后再输入！");
                                return Unit.INSTANCE;
                            }
                        }

                        realName = ((EditText) ModifyRealNameActivity.this.getCachedView(ResourceIds.et_name)).getText().toString();
                        idCard = ((EditText) ModifyRealNameActivity.this.getCachedView(ResourceIds.et_idCard)).getText().toString();
                        AdvancedAuthPresenter presenter = (AdvancedAuthPresenter) ModifyRealNameActivity.this.presenter;
                        if (presenter != null) {
                            UserApi api = presenter.api;
                            if (api != null) {
                                // Asks the API for a verify token, with the response handled by a
                                // TokenCallback2 built on this presenter. If presenter or api is
                                // null, no request is sent, yet the dialog below still shows.
                                AppUtils.subscribe(api.getVerifyToken("YOUR_APP_ID"), new TokenCallback2(presenter, "YOUR_APP_ID"));
                            }
                        }
                        if (progressDialog != null) {
                            progressDialog.show();
                        }
                    }
                    return Unit.INSTANCE;
                }
            }, 1);

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_real_name;
    }

    @Override
    public void onInitData() {
        // The dialog covers the config load and is cancelled in onUserInfo.
        if (progressDialog!=null) {
            progressDialog.show();
        }
        AdvancedAuthPresenter presenter = (AdvancedAuthPresenter) this.presenter;
        // presenter comes from createPresenter and so is an AdvancedAuthPresenter. Only api is
        // null-checked here.
        UserApi api = presenter.api;
        if (api != null) {
            AppUtils.subscribe(api.getRealNameConfig(), new UserInfoCallback(presenter));
        }
    }

    @Override
    public void onUserInfo(JSONObject config) {
        progressDialog.cancel();
        Spanned tips;
        // Android N and newer use the flag-taking fromHtml, because the one-argument form is
        // deprecated there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tips = Html.fromHtml(config.getString("tips"), 1);

        } else {
            tips = Html.fromHtml(config.getString("tips"));
        }
        TextView tips_tv = (TextView) this.getCachedView(ResourceIds.tips_tv);
        if (tips_tv != null) {
            tips_tv.setText(tips);
        }
        // The config must contain sufficientBalance. Its value drives onAfterInit before the
        // content is made visible.
        this.sufficientBalance = config.getBoolean("sufficientBalance").booleanValue();
        onAfterInit();

        // Content stays hidden until the config is applied, so the form never shows without its
        // tips and button state.
        LinearLayout layout_content = (LinearLayout) this.getCachedView(ResourceIds.layout_content);
        if (layout_content != null) {
            layout_content.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAfterInit() {
        // An insufficient balance disables confirm and relabels it. Otherwise the button is
        // re-enabled with 下一步, which also undoes an earlier disable when onMsg runs this again.
        if (!this.sufficientBalance) {
            Button confirm_btn = (Button) this.getCachedView(ResourceIds.confirm_btn);
            if (confirm_btn != null) {
                confirm_btn.setEnabled(false);
            }

            Button confirm_btn2 = (Button) this.getCachedView(ResourceIds.confirm_btn);
            if (confirm_btn2 == null) {
                return;
            }
            confirm_btn2.setText("账户余额不足，无法修改");
            return;
        }
        Button confirm_btn3 = (Button) this.getCachedView(ResourceIds.confirm_btn);
        if (confirm_btn3 != null) {
            confirm_btn3.setEnabled(true);
        }

        Button confirm_btn4 = (Button) this.getCachedView(ResourceIds.confirm_btn);
        if (confirm_btn4 == null) {
            return;
        }
        confirm_btn4.setText("下一步");
    }

    public View getCachedView(int resId) {
        // The map is created on first use. A null findViewById result is stored too, but get
        // returns null again, so missing views are looked up on every call.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(resId);
        if (view == null) {
            view = findViewById(resId);
            this.viewCache.put(resId, view);
        }
        return view;
    }

    @Override
    public void onToken(String token) {
        this.token = token;
        // Saves the token for onActivityResult, then requests camera and storage together.
        // RxPermissions emits true only if both are granted.
        new RxPermissions(this)
                .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) {
                        if (granted) {
                            CommonUtils.startVerify(ModifyRealNameActivity.this, token, new ModifyRealNameCallback(ModifyRealNameActivity.this));
                        } else {
                            AppUtils.showErrorToast("没有获取到相机权限！无法进行认证！");
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The parameter shadows the field, hence this.requestCode.
        if (requestCode == this.requestCode) {
            // anything but RESULT_OK counts as cancelled
            if (resultCode != RESULT_OK) {
                AppUtils.showErrorToast("已取消");
                if (progressDialog != null) {
                    progressDialog.cancel();
                }
                return;
            }

            AdvancedAuthPresenter presenter = (AdvancedAuthPresenter) this.presenter;
            if (presenter != null) {
                // Submits the verify token together with the name and ID card saved at confirm
                // time.
                presenter.submitRealName("YOUR_APP_ID", token, realName, idCard);
            }
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsg(KeyValue msg) {
        String key = msg != null ? msg.key : null;
        if (key == null) {
            return;
        }
        // The hashCode comparison is only a quick filter and equals makes the match exact. A user
        // update reruns onAfterInit to refresh the button.
        if (key.hashCode() == -261292642 && key.equals("USER_UPDATE_OK")) {
            onAfterInit();
        }
    }

    @Override
    public void onLoginDone() {
        if (progressDialog != null) {
            progressDialog.cancel();
        }
        AppUtils.showSuccessToast("修改成功！");
        // Posts REQUEST_USER_UPDATE on the default EventBus so subscribers can reload user data,
        // then closes this screen.
        EventBus.getDefault().post(new KeyValue("REQUEST_USER_UPDATE", null));
        finish();
    }

    @Override
    public void onError2(int code, String msg) {
        if (progressDialog != null) {
            progressDialog.cancel();
        }
        // The dialog is always cancelled, but a toast appears only when a message is present.
        if (msg != null) {
            AppUtils.showErrorToast(msg);
        }
    }
}
