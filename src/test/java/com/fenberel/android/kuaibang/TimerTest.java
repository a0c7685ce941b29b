/*
 * Exercises the publisher's top-placement and auto-refresh timers from the task manage tab, using
 * helpers from TopPlacementTest, PublishTaskTest and AppRunner. Two tests open the tab as the seed
 * publisher, tap a row button to reach TimerListActivity and add a timer through a setting
 * activity. They then read the list, the tab's data, or a reopened list. The third creates timers
 * through the API and binds one view holder to two positions, checking that binding changes no
 * timer's state. pickHour turns a wheel in the time picker dialog.
 */
package com.fenberel.android.kuaibang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import app.task.manage.tab.TaskManagerFragment;

import com.contrarywind.view.WheelView;
import com.zx.core.code.activity.SettingAutoRefreshTimerActivity;
import com.zx.core.code.activity.SettingTimerActivity;
import com.zx.core.code.activity.TimerListActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 26: a top-placement timer set from the manage row pins the task when it comes due; its switch turns it off. */
@RunWith(RobolectricTestRunner.class)
public class TimerTest {
    @Test
    public void aDueTimerPinsTheTask() throws Exception {
        TaskManagerFragment tab = TopPlacementTest.displayedTasks(TopPlacementTest.main("13800000001"));
        // copy_btn on the row opens the top-placement timer list, which is identified by its
        // title.
        TopPlacementTest.row(tab, "基础操作样例").findViewById(R.id.copy_btn).performClick();
        TimerListActivity timers = PublishTaskTest.next(tab.getActivity(), TimerListActivity.class);
        assertEquals("定时置顶", timers.title_tv.getText().toString());
        // Gives the list time to load before a timer is added.
        AppRunner.run(500);
        timers.findViewById(R.id.add_main_top).performClick();
        SettingTimerActivity setting = PublishTaskTest.next(timers, SettingTimerActivity.class);
        // Opens the start-time picker, then confirms it without changing its preset.
        setting.topTimeTv.performClick();
        TopPlacementTest.tap(ShadowDialog.getLatestDialog(), "确定");
        // A duration of 2 hours, which the list then shows.
        setting.etTimeLength.setText("2");
        AppRunner.run(300);
        setting.findViewById(R.id.add_timer_tv).performClick();
        AppRunner.runUntil("the timer in the list", () -> AppRunner.texts(timers.swipeMenuRecyclerView).contains("置顶时长:2小时"), 10000);
        // Saving the timer also closes the setting screen.
        assertTrue(setting.isFinishing());

        // The tab must reload before the task's cancelHomeTime, set when the timer fired, becomes
        // visible in dataList.
        tab.onRefresh(null);
        AppRunner.runUntil("the pinned task", () -> tab.dataList.stream().anyMatch(t -> t.getTask().getName().equals("基础操作样例") && t.getTask().getCancelHomeTime() != null), 10000);
        String row = AppRunner.texts(TopPlacementTest.row(tab, "基础操作样例"));
        // The remaining time is 1 hour 59 minutes of the 2 hours, so the timer took effect at
        // once.
        assertTrue(row, row.contains("置顶剩余时长:1小时59分钟"));
    }

    /** A row's switch, reused for a timer in the other state, leaves the timer it showed before as it was. */
    @Test
    public void aReusedRowSwitchesNoOtherTimer() throws Exception {
        TaskManagerFragment tab = TopPlacementTest.displayedTasks(TopPlacementTest.main("13800000001"));
        int taskId = tab.dataList.stream().filter(t -> t.getTask().getName().equals("基础操作样例")).findFirst().get().getTask().getId();
        // Both timers share type 2 and loop every 1800 seconds. Only their time windows differ.
        String timer = "task/addTimer?type=2&isLoop=1&intervalSecond=1800&taskId=" + taskId;
        AppRunner.call(timer + "&startTime=08:00:00&endTime=09:00:00", App.uuid);
        int off = AppRunner.call(timer + "&startTime=10:00:00&endTime=11:00:00", App.uuid).getAsJsonObject().get("id").getAsInt();
        // Sets the second timer's state to 1, so the two timers start in different states.
        AppRunner.call("task/updateTimer?state=1&id=" + off, App.uuid);
        TimerListActivity timers = Robolectric.buildActivity(TimerListActivity.class,
                new Intent().putExtra("taskId", taskId).putExtra("timerType", 2)).setup().visible().get();
        AppRunner.runUntil("both timers", () -> timers.timerList.size() == 2, 10000);
        // The states are recorded before any binding, for comparison afterwards.
        int first = timers.timerList.get(0).getState(), second = timers.timerList.get(1).getState();
        // The same holder is bound to position 0 and then to 1, as when a row is reused. The 500
        // ms run lets any request started by binding finish before the states are compared.
        RecyclerView.ViewHolder holder = timers.adapter.createViewHolder(timers.swipeMenuRecyclerView, 0);
        timers.adapter.bindViewHolder(holder, 0);
        timers.adapter.bindViewHolder(holder, 1);
        AppRunner.run(500);
        assertEquals(first, timers.timerList.get(0).getState());
        assertEquals(second, timers.timerList.get(1).getState());
    }

    /** Turns the hour wheel of the shown time picker and confirms. */
    static void pickHour(int hour) {
        Dialog picker = ShadowDialog.getLatestDialog();
        List<View> todo = new ArrayList<>(Collections.singletonList(picker.getWindow().getDecorView()));
        List<WheelView> wheels = new ArrayList<>();
        for (int i = 0; i < todo.size(); i++) {
            if (todo.get(i) instanceof WheelView) wheels.add((WheelView) todo.get(i));
            for (int c = 0; todo.get(i) instanceof ViewGroup && c < ((ViewGroup) todo.get(i)).getChildCount(); c++) todo.add(((ViewGroup) todo.get(i)).getChildAt(c));
        }
        // Sets the wheel at index 3 of that order, which this helper treats as the hour wheel. It
        // relies on the picker's view order.
        wheels.get(3).setCurrentItem(hour);
        TopPlacementTest.tap(picker, "确定");
    }

    @Test
    public void anAutoRefreshTimerIsSavedAndSwitchedOff() throws Exception {
        TaskManagerFragment tab = TopPlacementTest.displayedTasks(TopPlacementTest.main("13800000001"));
        // report_btn on the row opens the auto-refresh timer list.
        TopPlacementTest.row(tab, "基础操作样例").findViewById(R.id.report_btn).performClick();
        // peekNextStartedActivity leaves the intent queued, so next can still take it, and the
        // kept copy reopens the list later.
        Intent list = shadowOf(tab.getActivity()).peekNextStartedActivity();
        TimerListActivity timers = PublishTaskTest.next(tab.getActivity(), TimerListActivity.class);
        assertEquals("自动刷新", timers.title_tv.getText().toString());
        AppRunner.run(500);
        timers.findViewById(R.id.add_main_top).performClick();
        SettingAutoRefreshTimerActivity setting = PublishTaskTest.next(timers, SettingAutoRefreshTimerActivity.class);
        setting.topTimeTv.performClick();
        // The window runs from hour 0 to hour 23.
        pickHour(0);
        setting.endTimeTv.performClick();
        pickHour(23);
        // The interval field is set to 30.
        setting.etInterval.setText("30");
        setting.findViewById(R.id.add_timer_tv).performClick();
        AppRunner.runUntil("the timer in the list", () -> timers.swipeMenuRecyclerView.getChildCount() > 0, 10000);
        Switch on = timers.swipeMenuRecyclerView.getChildAt(0).findViewById(R.id.switch_on_off);
        // A newly saved timer shows as on. The tap below turns it off.
        assertTrue(on.isChecked());
        on.performClick();
        AppRunner.run(1000);

        // A fresh list built from the same intent must show the switch off, proving the change was
        // saved rather than kept only in the first list's view.
        TimerListActivity again = Robolectric.buildActivity(TimerListActivity.class, list).setup().visible().get();
        AppRunner.runUntil("the timers again", () -> again.swipeMenuRecyclerView.getChildCount() > 0, 10000);
        assertFalse(((Switch) again.swipeMenuRecyclerView.getChildAt(0).findViewById(R.id.switch_on_off)).isChecked());
    }
}
