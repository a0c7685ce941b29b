/*
 * Binds PutBiddingActivity's views by id and attaches debounced click handlers for the bid button,
 * the back button and the task picker. The bid handler checks the amount and the selected task
 * through the activity's public fields. It then calls the presenter's model directly and routes
 * the response to a BiddingObserver built on that presenter. unbind detaches everything and may
 * run only once per binding.
 */
package com.zx.core.code.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.net.api.TaskApi;
import common.app.client.main.api.bidding.BiddingObserver;
import common.app.client.main.api.bidding.BiddingPresenter;
import common.app.client.main.util.ViewUtils;
import app.net.proxy.ErrorHandler;
import common.lib.android.base.mvp.contract.RequestView;
import app.common.CommonUtils;

import com.king.zxing.R;

import java.math.BigDecimal;

public class PutBiddingActivity_ViewBinding implements Unbinder {
  public PutBiddingActivity target;

  public View viewRecharge;

  public View viewBack;

  public View viewSettingTask;

  /**
   * Every lookup is required, so a layout lacking one of these ids fails here during binding, not
   * on the first click.
   */
  public PutBiddingActivity_ViewBinding(final PutBiddingActivity target, View source) {
    this.target = target;

    target.money_et = Utils.findRequiredViewAsType(source, R.id.money_et, "field 'money_et'", EditText.class);
    target.task_name = Utils.findRequiredViewAsType(source, R.id.task_name, "field 'task_name'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.recharge_tv, "field 'recharge_tv' and method 'recharge_tv'");
    target.recharge_tv = Utils.castView(view, R.id.recharge_tv, "field 'recharge_tv'", TextView.class);
    this.viewRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
  public void doClick(View p0) {
        PutBiddingActivity activity = target;
        // Checks run in order: empty amount, then missing task, then unparseable amount. Each
        // shows a warning and sends nothing.
        if (ViewUtils.isEmpty(activity.money_et)) {
          CommonUtils.toastWarn("请输入竞价金额");
          return;
        }
        if (activity.selectedTask == null) {
          CommonUtils.toastWarn("请设置竞价任务");
          return;
        }
        BiddingPresenter presenter = (BiddingPresenter) activity.presenter;
        // Runs only after the empty check. Text that BigDecimal cannot parse shows a warning here,
        // before any loading dialog appears.
        BigDecimal money;
        try {
          money = new BigDecimal(activity.money_et.getText().toString());
        } catch (NumberFormatException e) {
          CommonUtils.toastWarn("请输入竞价金额");
          return;
        }
        // The category, name and id of the picked task travel with the amount; for example,
        // "12.50" becomes BigDecimal 12.50 sent for that task.
        Integer categoryId = activity.selectedTask.getCategoryId();
        String name = activity.selectedTask.getName();
        Integer id = activity.selectedTask.getId();
        // Without an attached view the loading dialog is skipped, but the request is still sent.
        ErrorHandler presenterView = presenter.view;
        if (presenterView != null) {
          ((RequestView) presenterView).showLoading();
        }
        CommonUtils.subscribe(((TaskApi) presenter.model).putBidding(money, categoryId, name, id), new BiddingObserver(presenter));
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    this.viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
  public void doClick(View p0) {
        target.finish();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_put_task, "method 'setting_put_task'");
    this.viewSettingTask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
  public void doClick(View p0) {
        // Request code 10001 must match the check in the activity's onActivityResult, or the
        // picked task is ignored.
        target.startActivityForResult(new Intent(target, BiddingTaskListActivity.class), 10001);
      }
    });
  }

  @Override
  public void unbind() {
    PutBiddingActivity target = this.target;
    // A second unbind call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.money_et = null;
    target.task_name = null;
    target.recharge_tv = null;

    viewRecharge.setOnClickListener(null);
    this.viewRecharge = null;
    viewBack.setOnClickListener(null);
    this.viewBack = null;
    viewSettingTask.setOnClickListener(null);
    this.viewSettingTask = null;
  }
}
