/*
 * Wires the step-setting screen to its activity. It finds the step list and the agreement
 * checkbox, keeps each clickable view, and attaches debounced click handlers. These open the
 * publish rules, toggle the agreement, go back, preview the task, try to publish, or open the
 * add-step popup. The checkbox's selected state, flipped by the protocol handler, gates
 * publishing, and target.steps feeds both preview and publish. unbind undoes this work: it
 * detaches every stored listener, clears the bound fields, and may run only once.
 */
package com.zx.core.code.activity.publishtask;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.tag.ui.OptionDialog;
import app.publishtask.StepSettingConfirmListener;
import app.model.Task;
import app.model.TaskStep;
import app.util2.AppUtils;

import com.king.zxing.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.zx.core.code.activity.TaskDetailsActivity;
import com.zx.core.code.activity.rule.RulePublishActivity;

import java.util.ArrayList;

public class StepSettingActivity_ViewBinding implements Unbinder {
  public StepSettingActivity target;

  /**
   * These view fields exist so that unbind can detach their click listeners later.
   */
  public View addStepView;

  public View backView;

  public View previewView;

  public View publishBtnView;

  public View publishRuleView;

  public View protocolView;

  public StepSettingActivity_ViewBinding(final StepSettingActivity target, View source) {
    this.target = target;

    View view;
    // The quoted descriptions are used only in the error raised when a required view is missing or
    // has the wrong type.
    target.swipe_recyclerview = Utils.findRequiredViewAsType(source, R.id.swipe_recyclerview, "field 'swipe_recyclerview'", SwipeRecyclerView.class);
    target.check_iv = Utils.findRequiredViewAsType(source, R.id.check_iv, "field 'check_iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.publish_rule_tv, "field 'publish_rule_tv' and method 'publish_rule_tv'");
    // Only checks that the view is a TextView; the cast result is not kept.
    Utils.castView(view, R.id.publish_rule_tv, "field 'publish_rule_tv'", TextView.class);
    publishRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AppUtils.startActivity(target, RulePublishActivity.class);
      }
    });
    view = Utils.findRequiredView(source, R.id.protocol_tv, "field 'protocol_tv' and method 'protocol_tv'");
    protocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // toggle the agreement checkbox and its icon
        ImageView check_iv = target.check_iv;
        check_iv.setSelected(!check_iv.isSelected());
        target.check_iv.setImageResource(target.check_iv.isSelected() ? R.mipmap.ic_check_selected : R.mipmap.ic_check_normal);
      }
    });
    backView = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
    previewView = Utils.findRequiredView(source, R.id.preview_tv, "method 'preview_tv'");
    previewView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        Task task = target.task.getTask();
        // The screen's own list, which holds the added steps even when the task came without a list.
        ArrayList<TaskStep> steps = target.steps;
        Intent intent = new Intent(target, TaskDetailsActivity.class);
        intent.putExtra("mode", 0);
        intent.putExtra("task", task);
        intent.putExtra("taskSteps", steps);
        target.startActivity(intent);
      }
    });
    publishBtnView = Utils.findRequiredView(source, R.id.publish_btn, "method 'publish_btn'");
    publishBtnView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        String message;
        // Checks run in a fixed order and only the first failing one is reported: agreement not
        // ticked, then no steps, then no step of type 6 or 7. For example, a ticked box with steps
        // of types 1 and 3 reaches the third message.
        if (!target.check_iv.isSelected()) {
          message = "\u8bf7\u5148\u9605\u8bfb\u5e76\u540c\u610f\u300a\u53d1\u5e03\u89c4\u5219\u300b";
        } else if (target.steps.size() < 1) {
          message = "\u8bf7\u5148\u6dfb\u52a0\u6b65\u9aa4\u3002";
        } else {
          // steps of type 6 or 7 collect information from the worker
          boolean hasCollectStep = false;
          // The loop does not break, so it visits every step, but one matching step is enough to
          // set the flag.
          for (TaskStep step : target.steps) {
            if (step.getType() != 6 && step.getType() != 7) {
              continue;
            }
            hasCollectStep = true;
          }
          if (hasCollectStep) {
            // initConfirmDialog runs before pickerHelper is touched. The dialog is then made
            // cancelable by back or an outside touch, given its three texts, and handed a
            // StepSettingConfirmListener bound to this activity.
            target.initConfirmDialog();
            target.pickerHelper.setCancelable(true);
            target.pickerHelper.setCanceledOnTouchOutside(true);
            target.pickerHelper.titleTv.setText("\u63d0\u793a");
            target.pickerHelper.messageTv.setText("\u786e\u5b9a\u63d0\u4ea4\u60ac\u8d4f\uff1f");
            target.pickerHelper.confirmTv.setText("\u63d0\u4ea4\u60ac\u8d4f");
            OptionDialog dialog = target.pickerHelper;
            dialog.listener = new StepSettingConfirmListener(target);
            dialog.show();
            // Returning here skips the toast below; every other path through this handler shows
            // exactly one toast.
            return;
          }
          message = "\u60a8\u9700\u8981\u6dfb\u52a0\u201c\u6536\u96c6\u4fe1\u606f\u201d\u76f8\u5173\u6b65\u9aa4\u54e6\uff01\u5982\uff0c\u4e0a\u4f20\u622a\u56fe\u3001\u6536\u96c6\u8d26\u53f7\u7b49\u3002";
        }
        AppUtils.showToast(message);
      }
    });
    addStepView = Utils.findRequiredView(source, R.id.add_step_tv, "method 'addStep_tv'");
    addStepView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The popup and its seven option listeners are built only on the first tap and reused on
        // later taps.
        if (target.popupWindow == null) {
          View popupView = LayoutInflater.from(target).inflate(R.layout.popup_step_action, null, false);
          target.popupWindow = AppUtils.createPopupWindow(target, popupView, -1, -2);
          // Each option is found by the tag that matches a string resource, and the activity
          // itself receives every option click.
          popupView.findViewWithTag(target.getString(R.string.step_type_url)).setOnClickListener(target);
          popupView.findViewWithTag(target.getString(R.string.step_type_qrcode)).setOnClickListener(target);
          popupView.findViewWithTag(target.getString(R.string.step_type_image_text)).setOnClickListener(target);
          popupView.findViewWithTag(target.getString(R.string.step_type_text)).setOnClickListener(target);
          popupView.findViewWithTag(target.getString(R.string.step_type_copy_data)).setOnClickListener(target);
          popupView.findViewWithTag(target.getString(R.string.step_type_collect_screenshot)).setOnClickListener(target);
          popupView.findViewWithTag(target.getString(R.string.step_type_collect_info)).setOnClickListener(target);
        }
        // dim the window while the popup is shown
        WindowManager.LayoutParams attributes = target.getWindow().getAttributes();
        attributes.alpha = 0.4F;
        target.getWindow().setAttributes(attributes);
        target.popupWindow.showAtLocation(target.contentView, 80, 0, 0);
      }
    });
  }

  @Override
  public void unbind() {
    StepSettingActivity target = this.target;
    // target is cleared before anything else, so a second call finds it null and throws; each
    // binding unbinds once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipe_recyclerview = null;
    target.check_iv = null;

    // Each handler captures the activity, so detaching them drops those references from the views.
    publishRuleView.setOnClickListener(null);
    publishRuleView = null;
    protocolView.setOnClickListener(null);
    protocolView = null;
    backView.setOnClickListener(null);
    backView = null;
    previewView.setOnClickListener(null);
    previewView = null;
    publishBtnView.setOnClickListener(null);
    publishBtnView = null;
    addStepView.setOnClickListener(null);
    addStepView = null;
  }
}
