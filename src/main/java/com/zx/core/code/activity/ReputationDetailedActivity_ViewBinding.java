/*
 * Binds ReputationDetailedActivity's list and refresh layout, and sets the back control to finish
 * the activity. Several other views are looked up only to check that they exist. unbind clears the
 * two stored fields and the back listener, and may run only once.
 */
package com.zx.core.code.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sysaro.android.zxlib.view.EmptyRecyclerView;
import com.king.zxing.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.zx.core.code.view.RefreshHead;

public class ReputationDetailedActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the binding has been released.
   */
  public ReputationDetailedActivity target;

  /**
   * Only the back view receives a listener, so it is the only view kept for unbind.
   */
  public View backView;

  public ReputationDetailedActivity_ViewBinding(final ReputationDetailedActivity target, View source) {
    this.target = target;

    View view;
    // The back view is required and must be a FrameLayout, or castView throws.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'back'");
    FrameLayout back = Utils.castView(view, R.id.back, "field 'back'", FrameLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.finish();
      }
    });
    // these views are only looked up, so a missing one still fails the binding
    TextView titleRightTv = Utils.findRequiredViewAsType(source, R.id.title_right_tv, "field 'titleRightTv'", TextView.class);
    RefreshHead refreshHeader = Utils.findRequiredViewAsType(source, R.id.refresh_header, "field 'refreshHeader'", RefreshHead.class);
    ImageView emptyIv = Utils.findRequiredViewAsType(source, R.id.empty_iv, "field 'emptyIv'", ImageView.class);
    // This id comes from a different R class than the other ids in this constructor.
    TextView tipsTv = Utils.findRequiredViewAsType(source, com.tencent.qcloud.tim.uikit.R.id.tips_tv, "field 'tipsTv'", TextView.class);
    // Only this view and smartRefreshLayout are stored on the activity; the other lookups are
    // dropped when the constructor returns.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EmptyRecyclerView.class);
    LinearLayout contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
    BallPulseFooter footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", BallPulseFooter.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ReputationDetailedActivity target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;

    // Detaching the listener drops the back view's reference to target.
    backView.setOnClickListener(null);
    backView = null;
  }
}
