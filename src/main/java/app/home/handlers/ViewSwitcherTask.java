/*
 * Rotates the hall fragment's view switcher on each timer tick. Timer calls run on its own
 * background thread, so the work is posted to AppGlobal's mainHandler. There the next view's two
 * text lines are cleared before showNext brings it forward.
 */
package app.home.handlers;

import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import app.util2.AppGlobal;

import com.zx.core.code.fragment.AA_HallFragment;

import java.util.TimerTask;

public class ViewSwitcherTask extends TimerTask {
    
    public final AA_HallFragment hallFragment;
    
    @Override
    public void run() {
        AppGlobal.getInstance().mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ViewSwitcher viewSwitcher = hallFragment.viewSwitcher;
                // A null switcher makes the tick do nothing. Otherwise every view must be a
                // LinearLayout whose first two children are TextViews.
                if(viewSwitcher != null){
                    LinearLayout layout = (LinearLayout) viewSwitcher.getNextView();
                    TextView user_tv = (TextView) layout.getChildAt(0);
                    TextView task_tv = (TextView) layout.getChildAt(1);

                    user_tv.setText("");
                    task_tv.setText("");

                    hallFragment.viewSwitcher.showNext();
                }
            }
        });
    }

    public ViewSwitcherTask(AA_HallFragment hallFragment) {
        super();
        this.hallFragment = hallFragment;
    }
}
