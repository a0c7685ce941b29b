/*
 * Handles the time picker for the end of an auto-refresh window. It formats the activity's start
 * time and the picked time as HH:mm:ss and refuses the pair if the activity reports it already
 * scheduled. Otherwise it stores the picked time as endDate and shows it.
 */
package app.activity.callback;

import android.view.View;

import app.util2.AppUtils;
import app.util2.DateUtil;

import com.zx.core.code.activity.SettingAutoRefreshTimerActivity;

import java.util.Date;

public final class AutoRefreshEndTimeListener implements c.d.a.g.b {
    public final SettingAutoRefreshTimerActivity activity;

    public AutoRefreshEndTimeListener(SettingAutoRefreshTimerActivity settingAutoRefreshTimerActivity) {
        this.activity = settingAutoRefreshTimerActivity;
    }

    @Override // c.d.a.g.b
    public final void a(Date date, View view) {
        SettingAutoRefreshTimerActivity activity = this.activity;
        // The end picker opens only once startDate is set.
        String start = DateUtil.formatTime(activity.startDate.getTime(), "HH:mm:ss");
        String end = DateUtil.formatTime(date.getTime(), "HH:mm:ss");
        // reject a time range that has already been scheduled
        if (activity.isScheduled(start, end)) {
            AppUtils.showToast("您已发布过该时间段的定时刷新！");
            // On a duplicate, the earlier endDate and its label stay unchanged.
            return;
        }
        activity.endDate = date;
        activity.endTimeTv.setText(DateUtil.formatTime(date.getTime(), "HH时mm分ss秒"));
    }
}
