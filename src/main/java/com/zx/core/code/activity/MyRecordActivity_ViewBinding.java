/*
 * Binds MyRecordActivity's summary texts, record list and refresh layout for ButterKnife, and
 * wires the back view to finish the activity. The required lookups throw if an id is missing, so
 * the layout must contain every id checked here, including the two views that are never stored.
 * unbind clears the stored fields and the back listener.
 */
package com.zx.core.code.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenberel.android.kuaibang.R;

public class MyRecordActivity_ViewBinding implements Unbinder {
  public MyRecordActivity target;

  public View backView;

  public MyRecordActivity_ViewBinding(final MyRecordActivity target, View source) {
    this.target = target;

    View view;
    // the title layout and the tips view are required but not kept
    Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    Utils.findRequiredViewAsType(source, com.tencent.qcloud.tim.uikit.R.id.tips_tv, "field 'tipsTv'", TextView.class);
    target.bettingMoneyTv = Utils.findRequiredViewAsType(source, R.id.betting_money_tv, "field 'bettingMoneyTv'", TextView.class);
    // This income_tv is the summary's income text. The item rows reuse the same id inside their
    // own inflated layouts, and showItems looks it up on each child.
    target.incomeTv = Utils.findRequiredViewAsType(source, R.id.income_tv, "field 'incomeTv'", TextView.class);
    target.successTv = Utils.findRequiredViewAsType(source, R.id.success_tv, "field 'successTv'", TextView.class);
    target.recordList = Utils.findRequiredViewAsType(source, R.id.record_list, "field 'recordList'", LinearLayout.class);
    // The refresh layout must be bound before initListener attaches its refresh listener.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, com.king.zxing.R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finish();
      }
    });
  }

  @Override
  public void unbind() {
    MyRecordActivity target = this.target;
    // Guards against unbinding twice; target is nulled on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the five stored fields are nulled; the two views that were only checked were never
    // kept.
    target.bettingMoneyTv = null;
    target.incomeTv = null;
    target.successTv = null;
    target.recordList = null;
    target.refreshLayout = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
