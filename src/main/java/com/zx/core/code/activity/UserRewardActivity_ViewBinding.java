/*
 * Binds UserRewardActivity's tab bar and pager and wires two click views: back closes the
 * activity, and title_right_tv opens RuleTaskRewardActivity. Only the two views with listeners are
 * kept, so unbind can detach them. A second unbind throws.
 */
package com.zx.core.code.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.util2.AppUtils;

import com.sysaro.android.zxlib.view.tablayout.SegmentTabLayout;
import com.fenberel.android.kuaibang.R;
import com.zx.core.code.activity.rule.RuleTaskRewardActivity;

public class UserRewardActivity_ViewBinding implements Unbinder {
  public UserRewardActivity target;

  public View backView;

  public View titleRightView;

  public UserRewardActivity_ViewBinding(final UserRewardActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'back'");
    // The cast only checks that back is a FrameLayout; the result is not stored in the activity.
    Utils.castView(view, R.id.back, "field 'back'", FrameLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finish();
      }
    });
    target.segmentTabLayout = Utils.findRequiredViewAsType(source, R.id.segmentTabLayout, "field 'segmentTabLayout'", SegmentTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // title_right_tv has no field in the activity, so only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.title_right_tv, "method 'title_right_tv'");
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AppUtils.startActivity(target, RuleTaskRewardActivity.class);
      }
    });
  }

  @Override
  public void unbind() {
    UserRewardActivity target = this.target;
    // target serves as the bound flag and is null after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.segmentTabLayout = null;
    target.viewpager = null;

    // Removing the listeners lets the views stop referring to handlers that hold the activity.
    backView.setOnClickListener(null);
    backView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
  }
}
