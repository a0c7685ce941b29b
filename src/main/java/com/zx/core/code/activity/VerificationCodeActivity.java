/*
 * Drives the SMS-code login screen for the phone number passed in the "tel" intent extra. A code
 * is requested as soon as data is initialised and again from onGetCode, and each request first
 * starts a 60-second countdown that keeps the resend control disabled. onOk sends the phone, the
 * typed code, the channel code and the OAID to checkMessageAndLogin. Results come back through the
 * ProfileDetailView methods implemented here: showSaveResult, onUpdateSuccess, showProfile and
 * onError2. The loading dialog is shown when the login request starts and cancelled on either a
 * profile result or an error.
 */
package com.zx.core.code.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import app.activity.callback.VerificationCodeDialogCallback;
import app.activity.callback.VerificationCodeNoopCallback;
import app.service.oss.OaidManager;
import app.im.login.ImManager;
import app.model.UserAccount;
import app.net.api.TaskApi;
import c.a.a.a.m.profile.ProfileDetailCallback;
import c.a.a.a.m.profile.ProfileDetailPresenter;
import c.a.a.a.m.profile.ProfileDetailView;
import c.a.a.a.m.profile.ProfileUpdateCallback;
import app.share.ChannelHelper;
import app.share.KeyValue;
import app.net.proxy.ApiProxy;
import app.net.proxy.ErrorHandler;
import app.util2.AppUtils;
import app.widget.dialog.ProgressDialog;

import com.fenberel.android.kuaibang.App;
import com.fenberel.android.kuaibang.R;
import com.zx.core.code.dialog.InfoDialog;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class VerificationCodeActivity extends BaseActivity implements ProfileDetailView {
    /**
     * Created in initView and shown by showSaveResult; showProfile and onError2 cancel it, so it
     * must exist before any login result arrives.
     */
    public ProgressDialog loadingDialog;
    @BindView(R.id.tel_tv)
    public TextView tel_tv;
    @BindView(R.id.et_code)
    public EditText et_code;
    @BindView(R.id.getcode_tv)
    public TextView getcode_tv;
    /**
     * Read once in onInitData and reused for every SMS request and for the login call.
     */
    public String phone;

    /**
     * The casts to ProfileDetailPresenter in onGetCode, onInitData and onOk depend on this method
     * returning that type.
     */
    @Override
    public ApiProxy createPresenter() {
        return new ProfileDetailPresenter(this);
    }

    @Override
    public void initView() {
        setStatusBarDark(true);
        loadingDialog = AppUtils.createProgressDialog(this);
    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_verification_code;
    }

    /**
     * Starts the countdown before sending the request, so the resend control is disabled at once,
     * whatever the request's outcome.
     */
    public void onGetCode(View view) {
        startCountdown();
        ProfileDetailPresenter detailPresenter = (ProfileDetailPresenter) presenter;
        AppUtils.subscribe(((TaskApi) detailPresenter.api).sendLoginSms(phone), new ProfileUpdateCallback(detailPresenter));
    }

    @Override
    public void onInitData() {
        // Sends the first code automatically when the screen opens, using the same call as
        // onGetCode.
        phone = getIntent().getStringExtra("tel");
        tel_tv.setText(phone);
        startCountdown();
        ProfileDetailPresenter detailPresenter = (ProfileDetailPresenter) presenter;
        AppUtils.subscribe(((TaskApi) detailPresenter.api).sendLoginSms(phone), new ProfileUpdateCallback(detailPresenter));
    }

    public void onOk(View view) {
        // An empty code field makes this do nothing, with no request and no message.
        if (!TextUtils.isEmpty(et_code.getText())) {
            ProfileDetailPresenter detailPresenter = (ProfileDetailPresenter) presenter;
            String code = et_code.getText().toString();
            // The channel code is passed in the argument named imei.
            String imei = ChannelHelper.getChannelCode(this);
            String oaid = OaidManager.getInstance().oaid;
            // The loading dialog is opened through the presenter's view, and it is skipped when
            // the presenter holds no view.
            ErrorHandler baseView = detailPresenter.view;
            if (baseView != null) {
                ((ProfileDetailView) baseView).showSaveResult();
            }
            AppUtils.subscribe(((TaskApi) detailPresenter.api).checkMessageAndLogin(phone, code, imei, oaid, "1"), new ProfileDetailCallback(detailPresenter));
        }
    }

    /**
     * Holds the most recent countdown subscription so that onDestroy can stop it.
     */
    public Disposable countdownDisposable;

    // Locks the button and counts 60 seconds down before a new code can be requested.
    public final void startCountdown() {
        getcode_tv.setEnabled(false);
        // Emits 0 through 59, the first value at once and then one per second. The label therefore
        // counts from 60s down to 1s, and onComplete runs after the last value.
        Observable.intervalRange(0L, 60L, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        countdownDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // For example, aLong 0 shows "60s后重新获取" and aLong 59 shows "1s后重新获取".
                        getcode_tv.setText(new StringBuilder().append(60 - aLong).append("s后重新获取").toString());
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        // Re-enables the resend control and restores its label only after the full
                        // range has been emitted.
                        getcode_tv.setEnabled(true);
                        getcode_tv.setText("获取验证码");
                    }
                });
    }

    @Override
    public void onUpdateSuccess() {
        AppUtils.showWarningToast("验证码已发送");
    }

    @Override
    public void showSaveResult() {
        loadingDialog.show();
    }

    /**
     * Stores the returned user and its uuid in App, then requests the IM login and opens
     * MainActivity. It also posts LOGIN_SUCCESS with the value 2 and REQUEST_BIND_INVITE_CODE for
     * EventBus subscribers. This activity itself is not finished here.
     */
    @Override
    public void showProfile(UserAccount user) {
        loadingDialog.cancel();
        App.saveUserInfo(user);
        App.saveUuid(user.getUuid());
        ImManager.getInstance().requestImLogin();
        startActivity(new Intent(VerificationCodeActivity.this, MainActivity.class));
        EventBus.getDefault().post(new KeyValue("LOGIN_SUCCESS", 2));
        EventBus.getDefault().post(new KeyValue("REQUEST_BIND_INVITE_CODE", null));
    }
    @Override
    public void onDestroy() {
        // Stops a running countdown so that its observer no longer writes to getcode_tv after the
        // activity is destroyed.
        if (null != countdownDisposable && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
        super.onDestroy();
    }
    @Override
    public void onError2(int errorCode, String msg) {
        loadingDialog.cancel();
        // Code -2 opens the ban dialog with the two callbacks, and 601 opens an InfoDialog titled
        // "提示" that shows msg. Every other code only shows msg as a toast.
        switch (errorCode) {
            case -2:
                AppUtils.showBanDialog(VerificationCodeActivity.this, msg, new VerificationCodeDialogCallback(VerificationCodeActivity.this), VerificationCodeNoopCallback.INSTANCE);
                break;
            case 601:
                InfoDialog infoDialog = new InfoDialog(this);
                TextView title_tv = infoDialog.title_tv;
                // Each text view of the dialog is null-checked on its own, and the dialog is shown
                // even if one is missing.
                if (title_tv != null) {
                    title_tv.setText("提示");
                }
                TextView content_tv = infoDialog.content_tv;
                if (content_tv != null) {
                    content_tv.setText(msg);
                }
                infoDialog.show();
                break;
            default:
                AppUtils.showToast(msg);
                break;
        }
    }

    public void onBack(View view) {
        finish();
    }
}
