/*
 * Runs the wrapped action only when more than intervalMillis have passed since the last accepted
 * click on the same view. That time is kept in the view's throttleTag tag.
 */
package app.share;

import android.os.SystemClock;
import android.view.View;

import com.fenberel.android.kuaibang.R;

public final class ThrottledClickListener implements View.OnClickListener {
    public final long intervalMillis;
    public final kotlin.jvm.functions.Function1 action;

    public ThrottledClickListener(long interval, kotlin.jvm.functions.Function1 clickAction) {
        this.intervalMillis = interval;
        this.action = clickAction;
    }

    public final void onClick(View view) {
        long timeStamp = SystemClock.uptimeMillis();
        // The time is stored per view, so one listener shared by several views throttles each view
        // separately.
        Object tag = view.getTag(R.id.throttleTag);
        Long lastClickTime = tag instanceof Long ? (Long) tag : null;
        if (lastClickTime == null) {
            lastClickTime = 0L;
        }

        // With an interval of 500, clicks at 1000, 1300 and 1600 ms run, are dropped, and run. The
        // gap of 300 is not above 500, but 600 is; a dropped click does not update the stored
        // time.
        if (timeStamp - lastClickTime > intervalMillis) {
            view.setTag(R.id.throttleTag, timeStamp);
            kotlin.jvm.functions.Function1 listener = this.action;
            listener.invoke(view);
        }
    }
}
