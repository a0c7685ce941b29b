/*
 * Handles the time picker for the start of an auto-refresh window. It stores the picked time as
 * the activity's startDate, which the end-time callback later reads, and shows it as hours,
 * minutes and seconds.
 */
package app.activity.callback;

import android.view.View;

import app.util2.DateUtil;

import com.zx.core.code.activity.SettingAutoRefreshTimerActivity;

import java.util.Date;

public final class AutoRefreshStartTimeListener implements c.d.a.g.b {
    public final SettingAutoRefreshTimerActivity activity;

    public AutoRefreshStartTimeListener(SettingAutoRefreshTimerActivity settingAutoRefreshTimerActivity) {
        this.activity = settingAutoRefreshTimerActivity;
    }

    @Override // c.d.a.g.b
    public final void a(Date date, View view) {
        this.activity.startDate = date;
        this.activity.topTimeTv.setText(DateUtil.formatTime(date.getTime(), "HH时mm分ss秒"));
    }
}
