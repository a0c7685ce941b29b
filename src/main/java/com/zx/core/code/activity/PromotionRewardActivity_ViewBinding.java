/*
 * Wires PromotionRewardActivity's title bar. The back view finishes the activity, and the right
 * title view opens RuleRewardActivity. unbind detaches both listeners and drops the activity
 * reference; a second call throws.
 */
package com.zx.core.code.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.util2.AppUtils;

import com.fenberel.android.kuaibang.R;
import com.zx.core.code.activity.rule.RuleRewardActivity;

public class PromotionRewardActivity_ViewBinding implements Unbinder {
  public PromotionRewardActivity target;

  public View backView;

  public View titleRightView;

  public PromotionRewardActivity_ViewBinding(final PromotionRewardActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'back'");
    // castView checks that back is a FrameLayout and throws if not; the result is not stored
    // anywhere.
    Utils.castView(view, R.id.back, "field 'back'", FrameLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finish();
      }
    });
    view = Utils.findRequiredView(source, R.id.title_right_tv, "method 'title_right_tv'");
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Opens the rule screen for rewards using the activity as context.
        AppUtils.startActivity(target, RuleRewardActivity.class);
      }
    });
  }

  @Override
  public void unbind() {
    // The activity has no bound fields here, so only the reference and the two listeners need
    // clearing.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    backView.setOnClickListener(null);
    backView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
  }
}
