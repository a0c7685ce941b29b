/*
 * Stores the picked date as selectedDate and shows it as year, month, day, hour and minute, so
 * seconds are not displayed.
 */
package app.activity.callback;

import android.view.View;

import app.util2.DateUtil;

import com.zx.core.code.activity.SettingTimerActivity;

import java.util.Date;

public final class TimerStartTimeListener implements c.d.a.g.b {
    public final SettingTimerActivity activity;

    public TimerStartTimeListener(SettingTimerActivity settingTimerActivity) {
        this.activity = settingTimerActivity;
    }

    @Override // c.d.a.g.b
    public final void a(Date date, View view) {
        this.activity.selectedDate = date;
        this.activity.topTimeTv.setText(DateUtil.formatTime(date.getTime(), "yyyy年MM月dd日 HH:mm"));
    }
}
