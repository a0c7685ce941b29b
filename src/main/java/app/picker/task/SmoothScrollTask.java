/*
 * Runs one step of a fling each time it executes. Each run moves the wheel by a hundredth of the
 * remaining velocity, clamps it at the ends of the list and reduces the velocity by 20 toward
 * zero. It then sends message 1000 to the wheel's handler, or 2000 once the wheel has nearly
 * stopped.
 */
package app.picker.task;

import android.os.Handler;

import com.contrarywind.view.WheelView;

import java.util.TimerTask;

/**
 * 平滑滚动任务
 */
public final class SmoothScrollTask extends TimerTask {
    public final WheelView wheelView;
    public final float velocity;
    public float remainingVelocity;

    public SmoothScrollTask(WheelView wheelView, float velocity) {
        this.wheelView = wheelView;
        this.velocity = velocity;
        // Integer.MAX_VALUE marks that the starting velocity has not been read yet.
        remainingVelocity = Integer.MAX_VALUE;
    }

    @Override
    public final void run() {
        Handler handler;
        int what;

        if (remainingVelocity == (float)Integer.MAX_VALUE) {
            // Caps the first speed at ±2000, so -3500 becomes -2000 while 1500 stays 1500.
            if (Math.abs(velocity) > 2000.0f) {
                remainingVelocity = velocity > 0.0f ? 2000.0f : -2000.0f;
            } else {
                remainingVelocity = velocity;
            }
        }

        // Starting from 2000 and losing 20 each 5 ms run, the velocity reaches this stop after 99
        // moving runs, roughly half a second.
        if (Math.abs(remainingVelocity) >= 0.0F && Math.abs(remainingVelocity) <= 20.0F) {
            wheelView.a();
            handler = wheelView.getHandler();
            what = 2000;
        } else {
            // The step is truncated, so 2000 gives 20 and 150 gives 1. A positive velocity lowers
            // totalScrollY.
            int y = (int) (remainingVelocity / 100.0F);
            wheelView.setTotalScrollY(wheelView.getTotalScrollY() - (float) y);
            if (!wheelView.z) {
                float itemHeight = wheelView.getItemHeight();
                float top = (-wheelView.getInitPosition()) * itemHeight;
                float bottom = (wheelView.getItemsCount() - 1 - wheelView.getInitPosition()) * itemHeight;
                // Within a quarter item of either end, the limit moves to the position before this
                // step (totalScrollY plus y).
                if (wheelView.getTotalScrollY() - itemHeight * 0.25D < top) {
                    top = (float) wheelView.getTotalScrollY() + (float) y;
                } else if (wheelView.getTotalScrollY() + itemHeight * 0.25D > bottom) {
                    bottom = (float) wheelView.getTotalScrollY() + (float) y;
                }

                // Reaching a limit clamps the scroll and sets the velocity to ±40. The decay below
                // turns that into ±20, so the next run ends the fling.
                if (wheelView.getTotalScrollY() <= top) {
                    remainingVelocity = 40.0F;
                    wheelView.setTotalScrollY((int) top);
                } else if (wheelView.getTotalScrollY() >= bottom) {
                    wheelView.setTotalScrollY((int) bottom);
                    remainingVelocity = -40.0F;
                }
            }
            if (remainingVelocity < 0.0F) {
                remainingVelocity += 20.0F;
            } else {
                remainingVelocity -= 20.0F;
            }

            handler = wheelView.getHandler();
            what = 1000;
        }

        handler.sendEmptyMessage(what);
    }
}
