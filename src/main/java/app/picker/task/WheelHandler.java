/*
 * Handles the wheel's messages on the thread of the looper it was created with. 1000 redraws
 * through invalidate, 2000 calls g with FLING, and 3000 posts a WheelSelectRunnable 200 ms later
 * when e is non-null. Other codes are ignored.
 */
package app.picker.task;

import android.os.Handler;
import android.os.Message;

import app.picker.res.WheelSelectRunnable;

import com.contrarywind.view.WheelView;

/**
 * 滚轮视图处理器
 */
public final class WheelHandler extends Handler {
    public final WheelView wheelView;

    public WheelHandler(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final void handleMessage(Message msg) {
        int what = msg.what;
        if (what != 1000) {
            if (what != 2000) {
                if (what == 3000 && wheelView.e != null) {
                    WheelView wheelView = this.wheelView;
                    this.wheelView.postDelayed(new WheelSelectRunnable(wheelView), 200);
                }
            } else {
                wheelView.g(WheelView.a.FLING);
            }
        } else {
            wheelView.invalidate();
        }
    }
}
