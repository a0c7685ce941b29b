/*
 * startDate and endDate hold the chosen window. On entry they are filled from the timer being
 * edited, and the time pickers open with listeners that receive this activity. save turns both
 * into "HH:mm:ss" strings, checks the window and the minute interval, and fills a TaskSchedule. It
 * sends a new timer through the presenter and an edited one straight to the API, whose success
 * ends in onAddResult and whose failure ends in onError2.
 */
package com.zx.core.code.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.activity.callback.AutoRefreshEndTimeListener;
import app.activity.callback.AutoRefreshStartTimeListener;
import app.model.TaskSchedule;
import app.net.api.TaskApi;
import app.net.proxy.ApiProxy;
import app.net.request.ApiObserver;
import app.share.AppHelper;
import app.share.KeyValue;
import app.util2.AppUtils;
import app.util2.DateUtil;
import c.a.a.a.m.addfriend.AddFriendPresenter;
import c.a.a.a.m.addfriend.AddFriendView;

import com.fenberel.android.kuaibang.App;
import com.fenberel.android.kuaibang.R;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Sets up an auto-refresh timer (type 2) for a task: the daily window from startDate to endDate
 * and the refresh interval. Opened from TimerListActivity with the "taskId" extra and either the
 * loaded "timerList" (new timer; a window already scheduled is refused) or one "timer" to edit.
 * A new timer goes to task/addTimer, an edited one to task/updateTimer; either way the timer list
 * reloads and RESULT_OK is returned.
 */
public class SettingAutoRefreshTimerActivity extends BaseActivity implements AddFriendView {

    public TextView title_tv;
    public TextView topTimeTv;
    public TextView endTimeTv;
    public EditText etInterval;
    public RadioGroup rgRepeat;

    /**
     * A value of -1 means the extra was missing.
     */
    public Integer taskId;
    /**
     * Each holds a full date, but save keeps only its time of day.
     */
    public Date startDate;
    public Date endDate;
    /** The timers already loaded by the list screen, for the duplicate check; null when editing. */
    public List<TaskSchedule> scheduleList;
    /** The timer being edited, or null for a new one. */
    public TaskSchedule timer;

    @Override
    public ApiProxy createPresenter() {
        // save casts this.presenter back to this presenter type, both for addFriend and for its
        // api.
        return new AddFriendPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_auto_refresh_timer;
    }

    @Override
    public void initView() {
        title_tv = findViewById(R.id.title_tv);
        topTimeTv = findViewById(R.id.topTimeTv);
        endTimeTv = findViewById(R.id.end_time_tv);
        etInterval = findViewById(R.id.et_interval);
        rgRepeat = findViewById(R.id.rgRepeat);

        // When the extra is missing, getIntExtra returns -1, so the screen closes with a toast,
        // and the return skips the rest of setup.
        taskId = getIntent().getIntExtra("taskId", -1);
        if (taskId == -1) {
            AppUtils.showToast("任务ID异常，请联系管理员。");
            finish();
            return;
        }
        // These casts are unchecked, so the extras must be a List of TaskSchedule and a
        // TaskSchedule. A missing extra gives null.
        scheduleList = (List<TaskSchedule>) getIntent().getSerializableExtra("timerList");
        timer = (TaskSchedule) getIntent().getSerializableExtra("timer");
        title_tv.setText("自动刷新");
        if (timer != null) {
            // Editing: the stored window is "HH:mm:ss" on both ends.
            startDate = toToday(timer.getStartTime());
            endDate = toToday(timer.getEndTime());
            // A stored time that is empty or not made of three colon-separated parts leaves its
            // label unchanged and its date null.
            if (startDate != null) {
                topTimeTv.setText(DateUtil.formatTime(startDate.getTime(), "HH时mm分ss秒"));
            }
            if (endDate != null) {
                endTimeTv.setText(DateUtil.formatTime(endDate.getTime(), "HH时mm分ss秒"));
            }
            if (timer.getIntervalSecond() != null) {
                // Stored seconds show as whole minutes by integer division, so 150 seconds shows
                // as 2.
                etInterval.setText(String.valueOf(timer.getIntervalSecond() / 60));
            }
            // isLoop 1 checks radio1, and any other value checks radio2.
            rgRepeat.check(timer.getIsLoop() == 1 ? R.id.radio1 : R.id.radio2);
        }
    }

    @Override
    public void initListener() {
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        topTimeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker(new AutoRefreshStartTimeListener(SettingAutoRefreshTimerActivity.this), startDate);
            }
        });
        endTimeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The end picker stays closed until a start time has been chosen.
                if (startDate == null) {
                    AppUtils.showToast("请先选择开始刷新的时间");
                    return;
                }
                showTimePicker(new AutoRefreshEndTimeListener(SettingAutoRefreshTimerActivity.this), endDate);
            }
        });
        findViewById(R.id.add_timer_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    @Override
    public void onInitData() {

    }

    /** Hour, minute and second wheels only: the window repeats by time of day. */
    public void showTimePicker(c.d.a.g.b listener, Date selected) {
        // The soft keyboard opened by the interval field is closed before the picker opens.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etInterval.getWindowToken(), 0);
        c.d.a.f.a options = new c.d.a.f.a(2);
        options.i = this;
        options.a = listener;
        options.b_3 = new boolean[]{false, false, false, true, true, true};
        options.k = AppUtils.getThemeColor();
        options.j = AppUtils.getThemeColor();
        options.f = true;
        c.d.a.i.c_2 picker = new c.d.a.i.c_2(options);
        // A Calendar at the earlier choice is handed to the picker only when a time was chosen
        // before.
        if (selected != null) {
            Calendar c = Calendar.getInstance();
            c.setTime(selected);
            picker.d_3.c_4 = c;
            picker.g();
        }
        picker.e();
    }

    /**
     * Whether scheduleList already holds this start/end pair. Only exact pairs at second precision
     * count: a saved 08:00:00–09:00:00 still allows 08:00:00–09:30:00. A null list holds none.
     */
    public boolean isScheduled(String start, String end) {
        // Times are compared with String.equals, so stored times must use the same "HH:mm:ss" form
        // that save builds.
        if (scheduleList != null) {
            for (TaskSchedule schedule : scheduleList) {
                if (start.equals(schedule.getStartTime()) && end.equals(schedule.getEndTime())) {
                    return true;
                }
            }
        }
        return false;
    }

    public void save() {
        // The checks run in a fixed order (start, end, window order, interval, duplicate) and stop
        // at the first failure with a toast.
        if (startDate == null) {
            AppUtils.showToast("请选择开始刷新的时间");
            return;
        }
        if (endDate == null) {
            AppUtils.showToast("请选择结束刷新的时间");
            return;
        }
        // Formatting drops the date part, so a window such as 23:00:00 to 01:00:00 fails the order
        // check below, and equal times are refused as well.
        String start = DateUtil.formatTime(startDate.getTime(), "HH:mm:ss");
        String end = DateUtil.formatTime(endDate.getTime(), "HH:mm:ss");
        // Same-day "HH:mm:ss" strings compare in time order.
        if (end.compareTo(start) <= 0) {
            AppUtils.showToast("结束时间需晚于开始时间");
            return;
        }
        String minutes = etInterval.getText().toString().trim();
        // The interval is typed in minutes, and empty, zero or negative values are refused; 5
        // becomes an intervalSecond of 300 below.
        if (TextUtils.isEmpty(minutes) || Integer.parseInt(minutes) <= 0) {
            AppUtils.showToast("请输入刷新间隔");
            return;
        }
        // Only new timers go through the duplicate check, so an edit may keep its own window.
        if (timer == null && isScheduled(start, end)) {
            AppUtils.showToast("您已发布过该时间段的定时刷新！");
            return;
        }
        // An edit updates the passed-in timer object in place, so any field the form does not set
        // keeps its loaded value.
        TaskSchedule schedule = timer != null ? timer : new TaskSchedule();
        // startDay is set to today's midnight, even for an edited timer.
        schedule.setStartDay(DateUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd 00:00:00"));
        schedule.setStartTime(start);
        schedule.setEndTime(end);
        schedule.setIntervalSecond(Integer.parseInt(minutes) * 60);
        // radio1 stores isLoop 1 and anything else stores 0, which matches how initView reads it
        // back.
        schedule.setIsLoop(rgRepeat.getCheckedRadioButtonId() == R.id.radio1 ? 1 : 0);
        schedule.setTaskId(taskId);
        // App.userInfo must be set and its id must be numeric, because the id string is parsed
        // here.
        schedule.setUserId(Integer.parseInt(App.userInfo.getId()));
        schedule.setType(2);
        AddFriendPresenter presenter = (AddFriendPresenter) this.presenter;
        // New timers go through the presenter's addFriend. Edits show the loading dialog and call
        // the API directly with the schedule flattened to a map.
        if (timer == null) {
            presenter.addFriend(schedule);
        } else {
            showLoading("正在保存...");
            AppUtils.subscribe(((TaskApi) presenter.api).delayTimer(AppHelper.objectToMap(schedule)), new ApiObserver<Object>() {
                @Override
                public void onSuccess2(Object result) {
                    // Success reuses onAddResult, so the edit path ends the same way, and the code
                    // 0 passed here is not read.
                    onAddResult(0, result);
                }

                @Override
                public void onFailure(int code, String message) {
                    onError2(code, message);
                }
            });
        }
    }

    /** "HH:mm:ss" as that time today, or null when it does not parse. */
    public static Date toToday(String time) {
        // Fields that are not set keep the current date, so "08:30:15" gives today at
        // 08:30:15.000.
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        String[] parts = time.split(":");
        if (parts.length != 3) {
            return null;
        }
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(parts[0]));
        c.set(Calendar.MINUTE, Integer.parseInt(parts[1]));
        c.set(Calendar.SECOND, Integer.parseInt(parts[2]));
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    @Override
    public void showLoading(String message) {
        // progressDialog comes from the base class, and the edit path in save opens it.
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    @Override
    public void onAddResult(int code, Object result) {
        // The dialog is cancelled even when it was never shown, and the posted key tells other
        // screens to reload their timers before this one returns RESULT_OK.
        progressDialog.cancel();
        EventBus.getDefault().post(new KeyValue("REQUEST_REFRESH_TIMER_LIST", null));
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onError2(int code, String message) {
        progressDialog.cancel();
        // A failure keeps the form open with the message, so the user can try again.
        AppUtils.showToast(message);
    }
}
