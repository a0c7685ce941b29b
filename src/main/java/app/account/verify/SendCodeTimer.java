/*
 * Counts down the send-code button on the forgot-password screen with an Android CountDownTimer.
 * Each tick greys the button text and shows the seconds left. On finish the button is re-enabled,
 * gets another fixed text color and gets its label back. The total duration and the tick interval
 * are passed to the constructor.
 */
package app.account.verify;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

import app.text.MsgUtils;
import app.ui.ids.ResourceIds;

import com.zx.core.code.v2.activity.ForgetPasswordActivity;

public final class SendCodeTimer extends CountDownTimer {
    public final ForgetPasswordActivity activity;

    @Override
    public void onTick(long millisUntilFinished) {
        // Every step looks the view up again through findCachedView and skips it when the result
        // is null.
        TextView sendCodeTv = (TextView) this.activity.findCachedView(ResourceIds.send_code_tv);
        if (sendCodeTv != null) {
            sendCodeTv.setTextColor(Color.parseColor("#9E9E9E"));
        }
        StringBuilder text = MsgUtils.builder("剩余");
        // Integer division drops the fraction, so 59,400 ms left shows "剩余59s".
        text.append(millisUntilFinished / ((long) 1000));
        text.append('s');
        String label = text.toString();
        TextView sendCodeTv2 = (TextView) this.activity.findCachedView(ResourceIds.send_code_tv);
        if (sendCodeTv2 != null) {
            sendCodeTv2.setText(label);
        }
    }

    public SendCodeTimer(ForgetPasswordActivity forgetPasswordActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = forgetPasswordActivity;
    }

    @Override
    public void onFinish() {
        // Re-enabling, recoloring and relabeling run in that order, each with its own lookup.
        TextView sendCodeTv = (TextView) this.activity.findCachedView(ResourceIds.send_code_tv);
        if (sendCodeTv != null) {
            sendCodeTv.setEnabled(true);
        }
        TextView sendCodeTv2 = (TextView) this.activity.findCachedView(ResourceIds.send_code_tv);
        if (sendCodeTv2 != null) {
            sendCodeTv2.setTextColor(-16777216 | 16728128);
        }
        TextView sendCodeTv3 = (TextView) this.activity.findCachedView(ResourceIds.send_code_tv);
        if (sendCodeTv3 != null) {
            sendCodeTv3.setText("发送验证码");
        }
    }
}
