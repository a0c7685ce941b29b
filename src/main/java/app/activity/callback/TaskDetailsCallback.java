/*
 * Fills the task details screen from a loaded UserProfile. It stores the profile on the activity,
 * picks a VIP badge for its level and styles the follow button from the follow flag. onSaved
 * reloads the detail for the task's user through the media uploader. The start, error and status
 * callbacks do nothing.
 */
package app.activity.callback;

import com.fenberel.android.kuaibang.R;
import android.graphics.Color;
import android.view.View;

import app.detail.edit.DetailView;
import app.model.UserProfile;
import app.model.UserStats;
import app.util2.AppUtils;

import com.zx.core.code.activity.TaskDetailsActivity;

public class TaskDetailsCallback implements DetailView {
    public final TaskDetailsActivity activity;

    public TaskDetailsCallback(TaskDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(UserProfile o) {
        // The activity field is replaced even with null, in which case no view is touched.
        activity.taskDetailSource = (UserProfile) o;
        if (activity.taskDetailSource != null) {
            int level = activity.taskDetailSource.getVipLevel();
            activity.vip_iv.setVisibility(View.VISIBLE);
            // Levels 1 to 4 and 100 each map to their own badge; any other level, such as 0 or 5,
            // hides the badge that was just made visible.
            switch (level) {
                case 1:
                    activity.vip_iv.setImageResource(R.mipmap.ic_vip_level_1);
                    break;
                case 2:
                    activity.vip_iv.setImageResource(R.mipmap.ic_vip_level_2);
                    break;
                case 3:
                    activity.vip_iv.setImageResource(R.mipmap.ic_vip_level_3);
                    break;
                case 4:
                    activity.vip_iv.setImageResource(R.mipmap.ic_vip_level_4);
                    break;
                case 100:
                    activity.vip_iv.setImageResource(R.mipmap.ic_vip_level_100);
                    break;
                default:
                    activity.vip_iv.setVisibility(View.GONE);
            }
            // Followed shows a filled background with white text; not followed shows a stroked
            // background with theme-colored text, so the button tracks the current state.
            if (activity.taskDetailSource.isFollow()) {
                activity.follow_tv.setBackgroundResource(R.drawable.bg_followed);
                activity.follow_tv.setTextColor(Color.WHITE);
                activity.follow_tv.setText("已关注");
            } else {
                activity.follow_tv.setBackgroundResource(R.drawable.bg_follow_stroke);
                activity.follow_tv.setTextColor(AppUtils.getThemeColor());
                activity.follow_tv.setText("+关注TA");
            }
        }
    }

    @Override
    public void onSaved() {
        // Without a loaded task there is no user ID, so nothing is reloaded.
        if (activity.task != null) {
            activity.mediaUploader.loadDetail(activity.task.getUserId());
        }
    }

    @Override
    public void onStart2() {
    }

    @Override
    public void onError2(int code, String msg) {
    }

    @Override
    public void showStatus(UserStats userStats) {

    }
}
