/*
 * Lets the logged-in user bind a phone number. The click handling lives in the view-binding class,
 * which calls the presenter, and the presenter reports back through these SettingsView methods.
 * hideLoading is the success path: it shows a toast, posts a REQUEST_USER_UPDATE event, returns
 * RESULT_OK and closes the screen. showError disables the get-code button and starts a 60-tick
 * countdown handled by CountdownObserver.
 */
package com.zx.core.code.activity;

import com.fenberel.android.kuaibang.R;
import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import app.settings.profile.SettingsPresenter;
import app.settings.profile.SettingsView;
import app.activity.callback.CountdownObserver;
import app.share.KeyValue;
import app.net.proxy.ApiProxy;
import app.util2.AppUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

//绑定手机号
public class BindPhoneActivity extends BaseActivity implements SettingsView {
    /**
     * onDestroy disposes this if it is set and still active. It is never assigned within this
     * class.
     */
    public Disposable countdownDisposable;

    @BindView(R.id.et_tel)
    public EditText et_tel;

    @BindView(R.id.et_code)
    public EditText et_code;

    @BindView(R.id.getcode_tv)
    public TextView getcode_tv;

    @Override
    public ApiProxy createPresenter() {
        return new SettingsPresenter(BindPhoneActivity.this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public void initView() {
        setStatusBarDark(true);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onInitData() {

    }

    @Override
    public void showLoading() {
        progressDialog.show();
    }

    /**
     * Besides hiding the dialog, this closes the screen with a success result.
     */
    @Override
    public void hideLoading() {
        progressDialog.cancel();
        AppUtils.showToast("绑定成功");
        //发送消息
        EventBus.getDefault().post(new KeyValue("REQUEST_USER_UPDATE", null));
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void showError() {
        progressDialog.cancel();
        // Nothing in this class enables the button again; the countdown observer is handed the
        // activity.
        getcode_tv.setEnabled(false);

        // Emits 0 through 59, starting at once and then one per second, for 60 ticks in all. Each
        // tick is delivered on the main thread.
        Observable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CountdownObserver(this));
    }

    @Override
    public void onDestroy() {
        // Disposing stops the countdown from reaching a destroyed activity.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
        countdownDisposable = null;
        super.onDestroy();
    }

    @Override
    public void onError2(int code, String msg) {
        progressDialog.cancel();
        AppUtils.showErrorToast(msg);
    }

}
