/*
 * Wires the nine tappable entries of the help center page. Back finishes the activity, and each
 * other entry starts one help activity through AppUtils.startActivity. Each listener is a
 * DebouncingOnClickListener, which drops a click arriving right after another, and each view is
 * kept in a field so unbind can detach it. The constructor must run before unbind, and unbind may
 * run only once.
 */
package com.zx.core.code.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.util2.AppUtils;

import com.king.zxing.R;
import com.zx.core.code.activity.help.HelpHowLongCheck;
import com.zx.core.code.activity.help.HelpIncomeAndBalanceDistinctionActivity;
import com.zx.core.code.activity.help.HelpLogoutActivity;
import com.zx.core.code.activity.help.HelpRefundAndWithdrawalActivity;
import com.zx.core.code.activity.help.HelpTaskNoPassActivity;
import com.zx.core.code.activity.help.HelpWhyBanAccountActivity;
import com.zx.core.code.activity.help.HelpWhyLongTaskRunningActivity;
import com.zx.core.code.activity.help.HelpWhyWithdrawalFailActivity;

public class HelpCenterActivity_ViewBinding implements Unbinder {
  public HelpCenterActivity target;

  public View backView;

  public View howLongCheckView;

  public View whyLongTaskRunningView;

  public View refundAndWithdrawalView;

  public View whyWithdrawalFailView;

  public View whyBanAccountView;

  public View logoutView;

  public View taskNoPassView;

  public View incomeAndBalanceDistinctionView;

  /**
   * Takes target for the listeners and source as the root searched for each id; the two may
   * differ.
   */
  public HelpCenterActivity_ViewBinding(final HelpCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails on a missing id, so the layout must contain all nine ids.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Back only finishes; no result is set for the caller.
        target.finish();
      }
    });
    // Each entry below follows the same three steps: find the view, keep it for unbind, then
    // attach a listener that opens one help screen.
    view = Utils.findRequiredView(source, R.id.how_long_check, "method 'how_long_check'");
    howLongCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Target is the activity itself, which serves as the context for the launch.
        AppUtils.startActivity(target, HelpHowLongCheck.class);
      }
    });
    view = Utils.findRequiredView(source, R.id.whyLongTaskRunning, "method 'whyLongTaskRunning'");
    whyLongTaskRunningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AppUtils.startActivity(target, HelpWhyLongTaskRunningActivity.class);
      }
    });
    view = Utils.findRequiredView(source, R.id.refundAndWithdrawal, "method 'refundAndWithdrawal'");
    refundAndWithdrawalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AppUtils.startActivity(target, HelpRefundAndWithdrawalActivity.class);
      }
    });
    view = Utils.findRequiredView(source, R.id.whyWithdrawalFail, "method 'whyWithdrawalFail'");
    whyWithdrawalFailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AppUtils.startActivity(target, HelpWhyWithdrawalFailActivity.class);
      }
    });
    view = Utils.findRequiredView(source, R.id.whyBanAccount, "method 'whyBanAccount'");
    whyBanAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AppUtils.startActivity(target, HelpWhyBanAccountActivity.class);
      }
    });
    // Despite the logout id, this entry only opens HelpLogoutActivity and does not sign anything
    // out.
    view = Utils.findRequiredView(source, R.id.logout, "method 'logout'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AppUtils.startActivity(target, HelpLogoutActivity.class);
      }
    });
    view = Utils.findRequiredView(source, R.id.taskNoPass, "method 'taskNoPass'");
    taskNoPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AppUtils.startActivity(target, HelpTaskNoPassActivity.class);
      }
    });
    // This is the last entry bound; a new entry also needs its field cleared in unbind.
    view = Utils.findRequiredView(source, R.id.income_and_balance_distinction, "method 'incomeAndBalanceDistinction'");
    incomeAndBalanceDistinctionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AppUtils.startActivity(target, HelpIncomeAndBalanceDistinctionActivity.class);
      }
    });
  }

  @Override
  public void unbind() {
    HelpCenterActivity target = this.target;
    // Nulling target first means a repeated call throws instead of touching the already cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // Listeners are removed so the views no longer hold the anonymous handlers, which capture
    // target.
    backView.setOnClickListener(null);
    backView = null;
    howLongCheckView.setOnClickListener(null);
    howLongCheckView = null;
    whyLongTaskRunningView.setOnClickListener(null);
    whyLongTaskRunningView = null;
    refundAndWithdrawalView.setOnClickListener(null);
    refundAndWithdrawalView = null;
    whyWithdrawalFailView.setOnClickListener(null);
    whyWithdrawalFailView = null;
    whyBanAccountView.setOnClickListener(null);
    whyBanAccountView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    taskNoPassView.setOnClickListener(null);
    taskNoPassView = null;
    incomeAndBalanceDistinctionView.setOnClickListener(null);
    incomeAndBalanceDistinctionView = null;
  }
}
