/*
 * Binds MyFollowActivity's tab layout and pager and wires the back view to finish the activity.
 * unbind clears the fields and detaches the click listener. Each required lookup throws if its id
 * is absent, so the layout must provide tabLayout, viewpager and the back view.
 */
package com.zx.core.code.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.fenberel.android.kuaibang.R;

public class MyFollowActivity_ViewBinding implements Unbinder {
  public MyFollowActivity target;

  public View backView;

  public MyFollowActivity_ViewBinding(final MyFollowActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // The back view's id comes from a different module's R class, so that module's layout must
    // also be part of this screen.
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
    MyFollowActivity target = this.target;
    // Guards against unbinding twice: target is nulled just below, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewpager = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
