/*
 * Connects a RechargeHistoryActivity to its inflated layout in ButterKnife's style. The
 * constructor looks up each required view, stores three of them into the activity's fields and
 * gives the back button a debounced click handler that finishes the activity. unbind undoes this
 * exactly once: it nulls those fields, removes the click listener, and a second call throws
 * IllegalStateException. The activity's initView reads the fields set here.
 */
package com.zx.core.code.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sysaro.android.zxlib.view.LoadMoreListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.fenberel.android.kuaibang.R;

public class RechargeHistoryActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the binding is live; unbind sets it to null and uses that to refuse a second
   * call.
   */
  public RechargeHistoryActivity target;

  /**
   * Kept only so unbind can remove the click listener later.
   */
  public View backView;

  public RechargeHistoryActivity_ViewBinding(final RechargeHistoryActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view is not of the given type, naming the
    // field in the message.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", LoadMoreListView.class);
    // These two results are never stored; the lookups only require that both views exist with
    // these types, or binding fails.
    ProgressBar loadingProgress = Utils.findRequiredViewAsType(source, com.tencent.qcloud.tim.uikit.R.id.loading_progress, "field 'loading_progress'", ProgressBar.class);
    TextView noMoreTipsTv = Utils.findRequiredViewAsType(source, com.tencent.qcloud.tim.uikit.R.id.noMore_tips_tv, "field 'noMore_tips_tv'", TextView.class);
    target.layout_empty = Utils.findRequiredView(source, R.id.layout_empty, "field 'layout_empty'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, com.king.zxing.R.id.back, "method 'back'");
    backView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap on back does not call
    // finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.finish();
      }
    });
  }

  @Override
  public void unbind() {
    RechargeHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.layout_empty = null;
    target.refreshLayout = null;

    // Removing the listener drops the anonymous handler's reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
