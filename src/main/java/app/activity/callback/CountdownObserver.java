/*
 * Drives the resend-code countdown on the phone binding screen: it stores the subscription on the
 * activity, shows the seconds left on the code text view for each tick, and on completion
 * re-enables that view and restores its label.
 */
package app.activity.callback;

import com.zx.core.code.activity.BindPhoneActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 60s倒计时
 */
public class CountdownObserver implements Observer<Long> {
    public final BindPhoneActivity activity;

    public CountdownObserver(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.countdownDisposable = d;
    }

    @Override
    public void onNext(Long aLong) {
        // Shows 60 minus the tick value, so a tick of 5 shows 55s.
        activity.getcode_tv.setText(
                new StringBuilder("")
                        .append(60 - aLong)
                        .append("s后重新获取").toString());
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
        activity.getcode_tv.setEnabled(true);
        activity.getcode_tv.setText("获取验证码");
    }
}
