/*
 * Binds MyTaskActivity's sliding tab layout and pager. It wires the back view to finish the
 * activity and the title's right view to open a rule menu. unbind clears both fields and detaches
 * both listeners. Each required lookup throws if its id is absent from the layout.
 */
package com.zx.core.code.activity;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.share.AppHelper;

import com.sysaro.android.zxlib.view.tablayout.SlidingTabLayout;
import com.fenberel.android.kuaibang.R;

public class MyTaskActivity_ViewBinding implements Unbinder {
  public MyTaskActivity target;

  public View backView;

  public View titleRightView;

  public MyTaskActivity_ViewBinding(final MyTaskActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout_2, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, com.king.zxing.R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finish();
      }
    });
    // The title's right view is stored only for its click; it is not assigned to any activity
    // field.
    view = Utils.findRequiredView(source, R.id.title_right_tv, "method 'title_right_tv'");
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        
                // The menu is anchored to the same title_right_tv, which is found again through
                // the activity, so it appears next to the tapped view.
                AppCompatActivity activity = target;
                AppHelper.showRuleMenu(activity, activity.findViewById(R.id.title_right_tv));
            
      }
    });
  }

  @Override
  public void unbind() {
    MyTaskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target makes a second unbind call throw at the check above.
    this.target = null;

    target.tabLayout = null;
    target.viewpager = null;

    backView.setOnClickListener(null);
    backView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
  }
}
