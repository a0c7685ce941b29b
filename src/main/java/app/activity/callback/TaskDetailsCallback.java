package app.activity.callback;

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

    /**
     * The field is assigned before the null check, so a null result clears it and leaves the views
     * unchanged.
     */
    @Override
    public void onSuccess(UserProfile o) {
        activity.taskDetailSource = (UserProfile) o;
        if (activity.taskDetailSource != null) {
            int level = activity.taskDetailSource.getVipLevel();
            activity.vip_iv.setVisibility(View.VISIBLE);
            // VIP levels 1 to 4 and 100 each get their own icon. Any other level hides the icon,
            // including 0 and negative values.
            switch (level) {
                case 1:
                    activity.vip_iv.setImageResource(2131558577);
                    break;
                case 2:
                    activity.vip_iv.setImageResource(2131558655);
                    break;
                case 3:
                    activity.vip_iv.setImageResource(2131558694);
                    break;
                case 4:
                    activity.vip_iv.setImageResource(2131558450);
                    break;
                case 100:
                    activity.vip_iv.setImageResource(2131558439);
                    break;
                default:
                    activity.vip_iv.setVisibility(View.GONE);
            }
            // The follow button shows the followed style when following, or the theme-colored
            // follow prompt when not.
            if (activity.taskDetailSource.isFollow()) {
                activity.follow_tv.setBackgroundResource(2131231067);
                activity.follow_tv.setTextColor(Color.WHITE);
                activity.follow_tv.setText("已关注");
            } else {
                activity.follow_tv.setBackgroundResource(2131230947);
                activity.follow_tv.setTextColor(AppUtils.getThemeColor());
                activity.follow_tv.setText("+关注TA");
            }
        }
    }

    @Override
    public void onSaved() {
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
