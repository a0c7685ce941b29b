/*
 * Turns a fling gesture into a repeating SmoothScrollTask that moves the wheel and slows it down.
 */
package app.picker.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;

import app.picker.task.SmoothScrollTask;

import com.contrarywind.view.WheelView;

import java.util.concurrent.TimeUnit;

/**
 * 快速滑动监听器
 */
public final class WheelFlingListener extends GestureDetector.SimpleOnGestureListener {
    public final WheelView wheelView;

    public WheelFlingListener(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        WheelView wheelView = this.wheelView;
        wheelView.a();
        // Calls a() first, then runs the task every 5 ms with no initial delay and keeps its
        // future in i. velocityY is in pixels per second.
        wheelView.i = wheelView.h.scheduleWithFixedDelay(new SmoothScrollTask(wheelView, velocityY), 0, 5, TimeUnit.MILLISECONDS);
        return true;
    }
}
