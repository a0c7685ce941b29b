/*
 * Binds ManageTaskActivity's tab layout, pager and publish button fields from the source view, and
 * attaches debounced click listeners to the publish button, the back button and the title-right
 * text. unbind reverses all of this and may run only once.
 */
package com.zx.core.code.activity;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.share.AppHelper;

import com.sysaro.android.zxlib.view.tablayout.SlidingTabLayout;
import com.king.zxing.R;

public class ManageTaskActivity_ViewBinding implements Unbinder {
  public ManageTaskActivity target;

  public View viewPublish;

  public View viewBack;

  public View viewTitleRight;

  public ManageTaskActivity_ViewBinding(final ManageTaskActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the quoted text names the field in that error.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout_2, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.publish_iv, "field 'publish_iv' and method 'publish_iv'");
    target.publish_iv = view;
    viewPublish = view;
    // A click starts PublishTypeActivity. The activity's onTouch consumes the release after a
    // drag, so only real taps reach this handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startActivity(new Intent(target, PublishTypeActivity.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finish();
      }
    });
    view = Utils.findRequiredView(source, R.id.title_right_tv, "method 'title_right_tv'");
    viewTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The rule menu is anchored to the title-right view, which is looked up again on the
        // activity at click time.
        AppHelper.showRuleMenu(target, target.findViewById(R.id.title_right_tv));
      }
    });
  }

  @Override
  public void unbind() {
    ManageTaskActivity target = this.target;
    // A second unbind throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewpager = null;
    target.publish_iv = null;

    // Removing the listeners drops the anonymous classes that capture the activity.
    viewPublish.setOnClickListener(null);
    viewPublish = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;
  }
}
