/*
 * Verifies a cancellation request by SMS code. onInitData shows the user's phone and immediately
 * requests a code; onDisable, the code-sent outcome, disables resend and starts a 60-step,
 * once-per-second countdown observed on the main thread by LogoutCodeObserver. Confirm turns on
 * only at exactly six characters, and onOk submits the code with applyCancel; onEnable then shows
 * a non-cancelable notice whose button uses CancelClickListener. loadingDialog is shown before
 * each request and cancelled in onDisable, onEnable and onError2.
 */
package com.zx.core.code.v2.activity;

import com.fenberel.android.kuaibang.R;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.text.SimpleTextWatcher;
import app.account.verify.CancelClickListener;
import app.account.verify.LogoutCodeObserver;
import app.user.api.UserApi;
import app.presenter.common.ReloadCallback;
import app.presenter.common.ReloadPresenter;
import app.presenter.common.RefreshCallback;
import app.ranking.view.ControlView;
import app.user.api.BasePresenter;
import app.util2.AppUtils;
import app.util2.Logger;
import app.widget.dialog.ProgressDialog;

import butterknife.BindView;

import com.fenberel.android.kuaibang.App;
import com.zx.core.code.activity.BaseActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class LogoutCodeActivity extends BaseActivity implements ControlView {
    /**
     * Disposed in onDestroy when set and still active.
     */
    public Disposable countDownDisposable;
    @BindView(R.id.confirm_tv)
    public TextView confirm_tv;
    @BindView(R.id.et_code)
    public EditText et_code;
    @BindView(R.id.getcode_tv)
    public TextView getcode_tv;
    public ProgressDialog loadingDialog;
    public String phone;
    @BindView(R.id.tel_tv)
    public TextView tel_tv;

    @Override
    public BasePresenter createPresenter() {
        return new ReloadPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_logout_code;
    }

    @Override
    public void initListener() {
        this.et_code.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                Logger.info(Logger.tag, "count:" + count);
                Logger.info(Logger.tag, "CharSequence:" + charSequence);
                TextView textView = LogoutCodeActivity.this.confirm_tv;
                // Enabled only at exactly six characters; five or seven leave confirm disabled.
                boolean enabled = !TextUtils.isEmpty(charSequence) && charSequence.length() == 6;
                textView.setEnabled(enabled);
            }
        });
    }

    @Override
    public void initView() {
        setStatusBarDark(true);
        // Must exist before onInitData, since onGetCode shows it straight away.
        this.loadingDialog = AppUtils.createProgressDialog(this);
    }

    @Override
    public void onInitData() {
        String currentPhone = App.userInfo.getPhone();
        this.phone = currentPhone;
        this.tel_tv.setText(currentPhone);
        // Requests the first code automatically; the view argument is not used.
        onGetCode((View) null);
    }

    @Override
    public void onError2(int code, String message) {
        this.loadingDialog.cancel();
        AppUtils.showToast(message);
    }

    @Override
    public void onDisable() {
        this.loadingDialog.cancel();
        this.getcode_tv.setEnabled(false);
        // Emits 0 through 59, the first at once and then one per second, so the last tick comes 59
        // seconds after sending.
        Observable.intervalRange(0L, 60L, 0L, 1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new LogoutCodeObserver(this));
        AppUtils.showToast("验证码已发送");
    }

    @Override
    public void onEnable() {
        this.loadingDialog.cancel();
        // Not cancelable, so the user can close it only with its button.
        new AlertDialog.Builder(this).setCancelable(false).setMessage("注销申请已提交，乐享任务将于7个工作日内验证资料并注销帐号。在此期间您无法登录和使用该账号！").setNegativeButton("我已知晓", new CancelClickListener(this)).show();
    }

    public void onGetCode(View view) {
        this.loadingDialog.show();
        ReloadPresenter reloadPresenter = (ReloadPresenter) this.presenter;
        UserApi api = reloadPresenter.api;
        if (api != null) {
            AppUtils.subscribe(api.sendCancelCode(), new RefreshCallback(reloadPresenter));
        }
    }

    public void onOk(View view) {
        // Only emptiness is checked here; the six-character rule relies on the confirm button's
        // enabled state.
        if (!TextUtils.isEmpty(this.et_code.getText())) {
            this.loadingDialog.show();
            ReloadPresenter reloadPresenter = (ReloadPresenter) this.presenter;
            String smsCode = this.et_code.getText().toString();
            UserApi api = reloadPresenter.api;
            if (api != null) {
                // The same code is also handed to ReloadCallback along with the presenter.
                AppUtils.subscribe(api.applyCancel(smsCode), new ReloadCallback(reloadPresenter, smsCode));
            }
        }
    }

    public void onBack(View view) {
        finish();
    }

    @Override
    public void onDestroy() {
        Disposable disposable = this.countDownDisposable;
        // Stops the countdown so it does not keep emitting after the activity is gone.
        if (disposable != null && !disposable.isDisposed()) {
            this.countDownDisposable.dispose();
        }
        super.onDestroy();
    }
}
