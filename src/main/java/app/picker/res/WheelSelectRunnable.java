/*
 * Calls onItemChanged on the wheel's field e with the current item. The item is read when run
 * executes, not when the runnable is posted.
 */
package app.picker.res;

import com.contrarywind.view.WheelView;

public class WheelSelectRunnable implements Runnable {

    public final WheelView wheelView;

    public WheelSelectRunnable(WheelView wheelView) {
       this.wheelView = wheelView;
    }

    @Override
    public void run() {
        wheelView.e.onItemChanged(wheelView.getCurrentItem());
    }
}
