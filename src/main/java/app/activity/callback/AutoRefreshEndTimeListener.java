package app.activity.callback;

import android.view.View;

import app.model.TaskSchedule;
import app.util2.AppUtils;
import app.util2.DateUtil;

import com.zx.core.code.activity.SettingAutoRefreshTimerActivity;

import java.util.Date;
import java.util.List;

/**
 * Accepts an end time unless the same start/end pair is already scheduled.
 */
public final class AutoRefreshEndTimeListener implements c.d.a.g.b {
    public final SettingAutoRefreshTimerActivity activity;

    public AutoRefreshEndTimeListener(SettingAutoRefreshTimerActivity settingAutoRefreshTimerActivity) {
        this.activity = settingAutoRefreshTimerActivity;
    }

    @Override // c.d.a.g.b
    public final void a(Date date, View view) {
        SettingAutoRefreshTimerActivity activity = this.activity;
        List<TaskSchedule> scheduleList = activity.scheduleList;
        // A null list skips the check; a non-empty list needs startDate set, or getTime throws.
        if (scheduleList != null) {
            // reject a time range that has already been scheduled
            for (TaskSchedule schedule : scheduleList) {
                String start = DateUtil.formatTime(activity.startDate.getTime(), "HH:mm:ss");
                String end = DateUtil.formatTime(date.getTime(), "HH:mm:ss");
                // Only exact pairs at second precision count. For example, a saved
                // 08:00:00–09:00:00 still allows 08:00:00–09:30:00.
                if (start.equals(schedule.getStartTime()) && end.equals(schedule.getEndTime())) {
                    AppUtils.showToast("您已发布过该时间段的定时刷新！");
                    // On a duplicate, endDate and its label keep their earlier values.
                    return;
                }
            }
        }
        activity.endDate = date;
        activity.endTimeTv.setText(DateUtil.formatTime(date.getTime(), "HH时mm分ss秒"));
    }
}
