/*
 * Binds BondMoneyActivity's balance and tips text views and wires three clickable views. Back
 * finishes the activity. Recharge opens the recharge screen with type 3. Withdrawal starts
 * WithdrawalActivity with the extra "type" set to 3. The clicked views are kept in fields so
 * unbind can detach their listeners. The constructor must run after the layout holding all five
 * ids is in place, because each findRequired lookup fails when its id is absent.
 */
package com.zx.core.code.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.share.AppHelper;

import com.tencent.qcloud.tim.uikit.R;

public class BondMoneyActivity_ViewBinding implements Unbinder {
  public BondMoneyActivity target;

  public View backView;

  public View rechargeView;

  public View withdrawalView;

  public BondMoneyActivity_ViewBinding(final BondMoneyActivity target, View source) {
    this.target = target;

    View view;
    target.balance_tv = Utils.findRequiredViewAsType(source, R.id.balance_tv, "field 'balance_tv'", TextView.class);
    target.tips_tv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'tips_tv'", TextView.class);
    // The back id comes from the com.king.zxing R class, not the one used for the other ids.
    view = Utils.findRequiredView(source, com.king.zxing.R.id.back, "method 'back'");
    backView = view;
    // The debouncing listener filters rapid repeat taps, so a double tap finishes the activity
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finish();
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_layout, "method 'recharge_layout'");
    rechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AppHelper.openRecharge(target, 3, null, true);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdrawal_layout, "method 'withdrawal_layout'");
    withdrawalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        Intent intent = new Intent(target, WithdrawalActivity.class);
        // The type value 3 matches the one passed to openRecharge above.
        intent.putExtra("type", 3);
        target.startActivity(intent);
      }
    });
  }

  @Override
  public void unbind() {
    BondMoneyActivity target = this.target;
    // A second unbind call throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.balance_tv = null;
    target.tips_tv = null;

    // Listeners are removed so the detached views no longer hold the activity through these
    // closures.
    backView.setOnClickListener(null);
    backView = null;
    rechargeView.setOnClickListener(null);
    rechargeView = null;
    withdrawalView.setOnClickListener(null);
    withdrawalView = null;
  }
}
