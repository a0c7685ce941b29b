/*
 * When the login check passes, opens the user's task list from the hall screen and then zeroes the
 * unread task count.
 */
package app.home.handlers;

import android.view.View;

import app.share.AppHelper;
import app.util2.AppUtils;

import com.tencent.qcloud.tim.uikit.UnReadManager;
import com.zx.core.code.activity.MyTaskActivity;
import com.zx.core.code.fragment.AA_HallFragment;

public final class TaskEntryClickListener implements View.OnClickListener {
   
    public final AA_HallFragment hallFragment;
    
    @Override
    public final void onClick(View view) {
        if (AppHelper.checkLogin(hallFragment.getContext())) {
            AppUtils.startActivity(hallFragment.getContext(), MyTaskActivity.class);
            // Runs only after a passed login check, so a failed check leaves the unread count
            // unchanged.
            UnReadManager.getInstance().setUnreadTask(0);
        }
    }

    public TaskEntryClickListener(AA_HallFragment hallFragment) {
        super();
        this.hallFragment = hallFragment;
    }
}
