/*
 * Runs the resend countdown on the logout-code screen, writing straight to the activity's
 * getcode_tv field and storing the subscription in countDownDisposable.
 */
package app.account.verify;

import app.text.MsgUtils;

import com.zx.core.code.v2.activity.LogoutCodeActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class LogoutCodeObserver implements Observer {
    public final LogoutCodeActivity activity;

    @Override
    public void onSubscribe(Disposable disposable) {
        this.activity.countDownDisposable = disposable;
    }

    @Override
    public void onError(Throwable error) {
    }

    public LogoutCodeObserver(LogoutCodeActivity logoutCodeActivity) {
        this.activity = logoutCodeActivity;
    }

    @Override
    public void onNext(Object obj) {
        // Items must be Long, because of the cast. Tick 0 shows "60s后重新获取" and tick 59 shows
        // "1s后重新获取".
        Long tick = (Long) obj;
        StringBuilder text = MsgUtils.builder("");
        text.append(60 - tick.longValue());
        text.append("s后重新获取");
        this.activity.getcode_tv.setText(text.toString());
    }

    @Override
    public void onComplete() {
        this.activity.getcode_tv.setEnabled(true);
        this.activity.getcode_tv.setText("获取验证码");
    }
}
