/*
 * Connects the timer-setting screen's views to the activity and attaches debounced click handlers
 * to them. The add-timer handler checks the chosen start time and, for timer type 1, a typed hour
 * count. It then builds a TaskSchedule and passes it to the activity's presenter. unbind clears
 * the activity's view fields and detaches every listener, and it can run only once per binding.
 */
package com.zx.core.code.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.model.TaskSchedule;
import c.a.a.a.m.addfriend.AddFriendPresenter;
import app.share.AppHelper;
import app.util2.AppUtils;
import app.util2.DateUtil;

import com.king.zxing.R;
import com.fenberel.android.kuaibang.App;

public class SettingTimerActivity_ViewBinding implements Unbinder {
  public SettingTimerActivity target;

  public View topTimeView;

  public View addTimerView;

  public View backView;

  public View topTimeClickView;

  public SettingTimerActivity_ViewBinding(final SettingTimerActivity target, View source) {
    this.target = target;

    View view;
    Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    // findRequiredView throws when the id is absent from the layout, so a layout missing topTimeTv
    // fails here instead of later; the view is kept in topTimeView so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.topTimeTv, "field 'topTimeTv' and method 'topTime'");
    target.topTimeTv = (TextView) Utils.castView(view, R.id.topTimeTv, "field 'topTimeTv'", TextView.class);
    topTimeView = view;
    // DebouncingOnClickListener ignores a second click arriving before the first has been handled,
    // so fast double taps open the time picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topTime();
      }
    });
    Utils.findRequiredViewAsType(source, R.id.ll_top_time, "field 'llTopTime'", LinearLayout.class);
    target.recommend_ll = Utils.findRequiredViewAsType(source, R.id.recommend_ll, "field 'recommend_ll'", LinearLayout.class);
    target.etTimeLength = Utils.findRequiredViewAsType(source, R.id.etTimeLength, "field 'etTimeLength'", EditText.class);
    Utils.findRequiredViewAsType(source, R.id.radio1, "field 'radio1'", AppCompatRadioButton.class);
    Utils.findRequiredViewAsType(source, R.id.radio2, "field 'radio2'", AppCompatRadioButton.class);
    target.rgRepeat = Utils.findRequiredViewAsType(source, R.id.rgRepeat, "field 'rgRepeat'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.add_timer_tv, "field 'addTimerTv' and method 'addTimer'");
    Utils.castView(view, R.id.add_timer_tv, "field 'addTimerTv'", TextView.class);
    addTimerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        TaskSchedule schedule = new TaskSchedule();
        // Without a chosen start time nothing is sent; the user only gets a toast.
        if (target.selectedDate == null) {
          AppUtils.showToast("请选择置顶开始的时间哦~~");
          return;
        }
        // The start day keeps only the date part, while the start time drops only the seconds: a
        // pick at 14:37:52 gives a day ending 00:00:00 and a time ending 14:37:00.
        schedule.setStartDay(DateUtil.formatTime(target.selectedDate.getTime(), "yyyy-MM-dd 00:00:00"));
        schedule.setStartTime(DateUtil.formatTime(target.selectedDate.getTime(), "yyyy-MM-dd HH:mm:00"));
        // Only timer type 1 takes its duration from etTimeLength; every other type is sent with a
        // fixed duration of 1 hour.
        if (target.timerType == 1) {
          String hours = AppHelper.getTextOrEmpty(target.etTimeLength);
          if (TextUtils.isEmpty(hours)) {
            AppUtils.showToast("置顶持续时长没有填写哦~~");
            return;
          }
          // Empty input was rejected above, but non-digit text or a number beyond the int range
          // still makes parseInt throw NumberFormatException.
          schedule.setHours(Integer.parseInt(hours));
        } else {
          schedule.setHours(1);
        }
        // the first radio button means the topping repeats
        schedule.setIsLoop(target.rgRepeat.getCheckedRadioButtonId() == R.id.radio1 ? 1 : 0);
        schedule.setTaskId(target.taskId);
        // App.userInfo must be non-null here, and its id must be a decimal integer string.
        schedule.setUserId(Integer.parseInt(App.userInfo.getId()));
        // The type sent matches timerType, the same value that chose how hours was filled in
        // above.
        schedule.setType(target.timerType);
        ((AddFriendPresenter) target.presenter).addFriend(schedule);
      }
    });
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finish();
      }
    });
    // top_time is a second view that runs the same topTime action as topTimeTv, so tapping either
    // one opens the picker.
    view = Utils.findRequiredView(source, R.id.top_time, "method 'topTime'");
    topTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topTime();
      }
    });
  }

  @Override
  public void unbind() {
    SettingTimerActivity target = this.target;
    // A second unbind call finds target already null and throws, so the owner must call it exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTimeTv = null;
    target.recommend_ll = null;
    target.etTimeLength = null;
    target.rgRepeat = null;
    target.title_tv = null;

    // Listeners are cleared because each anonymous listener holds the activity through target.
    topTimeView.setOnClickListener(null);
    topTimeView = null;
    addTimerView.setOnClickListener(null);
    addTimerView = null;
    backView.setOnClickListener(null);
    backView = null;
    topTimeClickView.setOnClickListener(null);
    topTimeClickView = null;
  }
}
