package app.account.verify;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

import app.text.MsgUtils;
import app.ui.ids.ResourceIds;

import com.zx.core.code.v2.activity.ForgetPasswordActivity;

/**
 * Countdown for the send-code label on the forgot-password screen. The label is looked up on every
 * use, and any update is skipped when it is missing.
 */
public final class SendCodeTimer extends CountDownTimer {
    public final ForgetPasswordActivity activity;

    @Override
    public void onTick(long j) {
        TextView textView = (TextView) this.activity.findCachedView(ResourceIds.send_code_tv);
        if (textView != null) {
            textView.setTextColor(Color.parseColor("#9E9E9E"));
        }
        StringBuilder text = MsgUtils.builder("剩余");
        // Shows whole seconds left, truncated: 59,800 ms gives "剩余59s".
        text.append(j / ((long) 1000));
        text.append('s');
        String sb = text.toString();
        TextView textView2 = (TextView) this.activity.findCachedView(ResourceIds.send_code_tv);
        if (textView2 != null) {
            textView2.setText(sb);
        }
    }

    public SendCodeTimer(ForgetPasswordActivity forgetPasswordActivity, long j, long j2) {
        super(j, j2);
        this.activity = forgetPasswordActivity;
    }

    @Override
    public void onFinish() {
        TextView textView = (TextView) this.activity.findCachedView(ResourceIds.send_code_tv);
        if (textView != null) {
            textView.setEnabled(true);
        }
        TextView textView2 = (TextView) this.activity.findCachedView(ResourceIds.send_code_tv);
        if (textView2 != null) {
            // ORing in 0xFF000000 adds full alpha to the RGB value, giving opaque 0xFFFF4040.
            textView2.setTextColor(-16777216 | 16728128);
        }
        TextView textView3 = (TextView) this.activity.findCachedView(ResourceIds.send_code_tv);
        if (textView3 != null) {
            textView3.setText("发送验证码");
        }
    }
}
