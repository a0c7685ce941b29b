/*
 * Drives the resend countdown on the phone-binding screen. Each tick rewrites the get-code text
 * with the seconds left, and completion re-enables that view and restores its original label.
 * onSubscribe stores the Disposable in the activity's countdownDisposable field, so the activity
 * can stop the countdown.
 */
package app.account.verify;

import android.widget.TextView;

import app.text.MsgUtils;
import app.ui.ids.ResourceIds;

import com.zx.core.code.v2.activity.V2LoginBindTelActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

public final class BindTelCodeObserver implements Observer {
    public final V2LoginBindTelActivity activity;

    @Override
    public void onSubscribe(Disposable disposable) {
        if (disposable != null) {
            this.activity.countdownDisposable = disposable;
        } else {
            Intrinsics.checkNotNullParameter(disposable, "d");
            throw null;
        }
    }

    @Override
    public void onError(Throwable error) {
        // Past the null check the error is ignored, so the label stays as the last tick left it.
        if (error == null) {
            Intrinsics.checkNotNullParameter(error, "e");
            throw null;
        }
    }

    public BindTelCodeObserver(V2LoginBindTelActivity v2LoginBindTelActivity) {
        this.activity = v2LoginBindTelActivity;
    }

    @Override
    public void onNext(Object tick) {
        // The tick is read as elapsed seconds against a 60-second window. For example, tick 15
        // shows "45s后重新获取".
        long elapsedSeconds = ((Number) tick).longValue();
        TextView getCodeTv = (TextView) this.activity.findView(ResourceIds.getcode_tv);
        // The view is looked up again on every tick and is skipped when it is not found.
        if (getCodeTv != null) {
            StringBuilder text = MsgUtils.builder("");
            text.append(60 - elapsedSeconds);
            text.append("s后重新获取");
            getCodeTv.setText(text.toString());
        }
    }

    @Override
    public void onComplete() {
        // Re-enabling comes before the label reset, and each step looks the view up again and
        // skips it if it is missing.
        TextView getCodeTv = (TextView) this.activity.findView(ResourceIds.getcode_tv);
        if (getCodeTv != null) {
            getCodeTv.setEnabled(true);
        }
        TextView getCodeTv2 = (TextView) this.activity.findView(ResourceIds.getcode_tv);
        if (getCodeTv2 != null) {
            getCodeTv2.setText("获取验证码");
        }
    }
}
