/*
 * Binds ManagerCenterActivity's labels and layout fields and attaches debounced click handlers to
 * ten views. The handlers read the activity's taskId and taskDetail at click time, so they see
 * data loaded after binding. The details and modify buttons call the presenter's loadDetail with
 * action 2 or 1, which showDetail then dispatches on. unbind clears every field and listener and
 * throws if called twice.
 */
package com.zx.core.code.activity;

import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.text.MsgUtils;
import app.activity.callback.CopyLinkListener;
import app.activity.callback.ManagerOffShelfListener;
import app.activity.callback.OpenUrlClickListener;
import app.tag.ui.OptionDialog;
import app.model.TaskSummary;
import app.mvp.tasklist.TaskListPresenter;
import app.task.status.TaskState;
import app.share.AppHelper;
import app.share.DismissCallback;
import app.util2.AppUtils;

import com.king.zxing.R;

public class ManagerCenterActivity_ViewBinding implements Unbinder {
  public ManagerCenterActivity target;

  public View viewBack;

  public View viewModify;

  public View viewRefresh;

  public View viewRunning;

  public View viewCheck;

  public View viewTaskDetail;

  public View viewTimerTop;

  public View viewOffShelf;

  public View viewPc;

  public View viewTitleRight;

  public ManagerCenterActivity_ViewBinding(final ManagerCenterActivity target, View source) {
    this.target = target;

    View view;
    target.spreadTitle = Utils.findRequiredViewAsType(source, R.id.spread_title, "field 'spreadTitle'", TextView.class);
    target.spreadLayout = Utils.findRequiredViewAsType(source, R.id.spread_layout, "field 'spreadLayout'", CardView.class);
    target.task_name = Utils.findRequiredViewAsType(source, R.id.task_name, "field 'task_name'", TextView.class);
    target.task_state = Utils.findRequiredViewAsType(source, R.id.task_state, "field 'task_state'", TextView.class);
    target.task_id = Utils.findRequiredViewAsType(source, R.id.task_id, "field 'task_id'", TextView.class);
    target.task_price = Utils.findRequiredViewAsType(source, R.id.task_price, "field 'task_price'", TextView.class);
    target.task_total_num = Utils.findRequiredViewAsType(source, R.id.task_total_num, "field 'task_total_num'", TextView.class);
    target.task_current_num = Utils.findRequiredViewAsType(source, R.id.task_current_num, "field 'task_current_num'", TextView.class);
    target.task_publish_time = Utils.findRequiredViewAsType(source, R.id.task_publish_time, "field 'task_publish_time'", TextView.class);
    target.watch_tv = Utils.findRequiredViewAsType(source, R.id.watch_tv, "field 'watch_tv'", TextView.class);
    target.doing_tv = Utils.findRequiredViewAsType(source, R.id.doing_tv, "field 'doing_tv'", TextView.class);
    target.pass_tv = Utils.findRequiredViewAsType(source, R.id.pass_tv, "field 'pass_tv'", TextView.class);
    target.fail_tv = Utils.findRequiredViewAsType(source, R.id.fail_tv, "field 'fail_tv'", TextView.class);
    // check_tv is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.check_tv, "field 'check_tv' and method 'check_tv'");
    target.check_tv = Utils.castView(view, R.id.check_tv, "field 'check_tv'", TextView.class);
    viewCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the summary as it stands, which is null before loading finishes.
        AppHelper.openTaskCheckList(target, target.taskDetail);
      }
    });
    target.content_layout = Utils.findRequiredView(source, R.id.content_layout, "field 'content_layout'");
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finish();
      }
    });
    view = Utils.findRequiredView(source, R.id.task_detail, "method 'task_detail'");
    viewTaskDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        ((TaskListPresenter) target.presenter).loadDetail("" + target.taskId, 2);
      }
    });
    view = Utils.findRequiredView(source, R.id.running_ll, "method 'running_ll'");
    viewRunning = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        Intent intent = new Intent(target, RunningTaskUserListActivity.class);
        // The extra is null if the summary has not arrived yet.
        intent.putExtra("taskManager", target.taskDetail);
        target.startActivity(intent);
      }
    });
    view = Utils.findRequiredView(source, R.id.modify_task, "method 'modifyTask'");
    viewModify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        TaskSummary taskDetail = target.taskDetail;
        // The button does nothing until a summary is loaded.
        if (taskDetail != null) {
          // Only the stopped state loads the task for editing; every other state shows the dialog
          // below.
          if (taskDetail.getTask().getState().intValue() == TaskState.TASK_STATE_STOP.getState()) {
            ((TaskListPresenter) target.presenter).loadDetail(MsgUtils.newBuilder("").append(target.taskId).toString(), 1);
          } else {
            // Only a paused task may be edited
            OptionDialog dialog = new OptionDialog(target);
            dialog.titleTv.setText("提示");
            dialog.messageTv.setText("请先暂停任务后再进行修改操作！");
            dialog.confirmTv.setText("好的");
            dialog.messageTv.setGravity(Gravity.CENTER);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setRowVisibility(1, View.GONE);
            dialog.listener = new DismissCallback(dialog);
            dialog.show();
          }
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.timer_topping, "method 'timerTopping'");
    viewTimerTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the task id together with the value 1.
        AppHelper.openTimerList(target, target.taskId, 1);
      }
    });
    view = Utils.findRequiredView(source, R.id.off_the_shelf, "method 'off_the_shelf'");
    viewOffShelf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        OptionDialog dialog = new OptionDialog(target);
        dialog.titleTv.setText("结束任务");
        dialog.messageTv.setText("任务将会立即下架，且不可恢复，\n请确认是否结束？");
        dialog.messageTv.setGravity(Gravity.CENTER);
        dialog.confirmTv.setText("确定下架");
        // Confirming is left to ManagerOffShelfListener, which receives the activity and the
        // dialog.
        dialog.listener = new ManagerOffShelfListener(target, dialog);
        dialog.show();
      }
    });
    view = Utils.findRequiredView(source, R.id.task_refresh, "method 'taskRefresh'");
    viewRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startActivity(new Intent(target, RefreshPackageActivity.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.pc, "method 'PC'");
    viewPc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The address starts after the label and the newline, so indexOf gives the start of the
        // clickable span.
        int indexOf = "悬赏主电脑端审核后台：\nhttp://review.panel.example:81"
                .indexOf("http://review.panel.example:81");
        // The link spans the 30 characters of the address
        SpannableStringBuilder builder = AppUtils.setClickSpan("悬赏主电脑端审核后台：\nhttp://review.panel.example:81",
                indexOf, indexOf + 30, new OpenUrlClickListener(target, "http://review.panel.example:81"));
        OptionDialog dialog = new OptionDialog(target);
        dialog.messageTv.setText(builder);
        dialog.setCanceledOnTouchOutside(true);
        dialog.messageTv.setGravity(Gravity.CENTER);
        dialog.titleTv.setText("提示");
        dialog.setRowVisibility(1, View.GONE);
        dialog.confirmTv.setText("复制链接");
        // The confirm button is wired to CopyLinkListener with the same address.
        dialog.listener = new CopyLinkListener(target, "http://review.panel.example:81");
        // LinkMovementMethod lets the TextView pass taps to the click span. A highlight colour of
        // 0 makes the pressed highlight transparent.
        dialog.messageTv.setMovementMethod(LinkMovementMethod.getInstance());
        dialog.messageTv.setHighlightColor(0);
        dialog.show();
      }
    });
    view = Utils.findRequiredView(source, R.id.title_right_tv, "method 'title_right_tv'");
    viewTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No message screen opens until a summary is loaded, because the intent carries its task.
        if (target.taskDetail == null) return;
        Intent intent = new Intent(target, MsgActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("task", target.taskDetail.getTask());
        target.startActivity(intent);
      }
    });
  }

  @Override
  public void unbind() {
    ManagerCenterActivity target = this.target;
    // target is read into a local and cleared before the fields, so a repeated call fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spreadTitle = null;
    target.spreadLayout = null;
    target.task_name = null;
    target.task_state = null;
    target.task_id = null;
    target.task_price = null;
    target.task_total_num = null;
    target.task_current_num = null;
    target.task_publish_time = null;
    target.watch_tv = null;
    target.doing_tv = null;
    target.pass_tv = null;
    target.fail_tv = null;
    target.check_tv = null;
    target.content_layout = null;

    // Dropping each listener releases the anonymous classes that hold the activity.
    viewCheck.setOnClickListener(null);
    viewCheck = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTaskDetail.setOnClickListener(null);
    viewTaskDetail = null;
    viewRunning.setOnClickListener(null);
    viewRunning = null;
    viewModify.setOnClickListener(null);
    viewModify = null;
    viewTimerTop.setOnClickListener(null);
    viewTimerTop = null;
    viewOffShelf.setOnClickListener(null);
    viewOffShelf = null;
    viewRefresh.setOnClickListener(null);
    viewRefresh = null;
    viewPc.setOnClickListener(null);
    viewPc = null;
    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;
  }
}
