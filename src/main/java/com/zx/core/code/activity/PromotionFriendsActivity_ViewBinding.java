/*
 * Binds PromotionFriendsActivity's views by id, then unbinds them. The constructor fills the
 * activity's eight view fields and wires the back button to finish the activity. unbind nulls
 * those fields and the listener, and it may be called only once.
 */
package com.zx.core.code.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.fenberel.android.kuaibang.R;

public class PromotionFriendsActivity_ViewBinding implements Unbinder {
  public PromotionFriendsActivity target;

  public View backView;

  public PromotionFriendsActivity_ViewBinding(final PromotionFriendsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not the
    // requested type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.today_promote_one_tv = Utils.findRequiredViewAsType(source, R.id.today_promote_one_tv, "field 'today_promote_one_tv'", TextView.class);
    target.today_promote_two_tv = Utils.findRequiredViewAsType(source, R.id.today_promote_two_tv, "field 'today_promote_two_tv'", TextView.class);
    target.today_tv = Utils.findRequiredViewAsType(source, R.id.today_tv, "field 'today_tv'", TextView.class);
    target.total_promote_one_tv = Utils.findRequiredViewAsType(source, R.id.total_promote_one_tv, "field 'total_promote_one_tv'", TextView.class);
    target.total_promote_two_tv = Utils.findRequiredViewAsType(source, R.id.total_promote_two_tv, "field 'total_promote_two_tv'", TextView.class);
    target.total_tv = Utils.findRequiredViewAsType(source, R.id.total_tv, "field 'total_tv'", TextView.class);
    target.data_layout = Utils.findRequiredViewAsType(source, R.id.data_layout, "field 'data_layout'", LinearLayout.class);
    // The back view has no field on the activity; it is kept in backView only so unbind can detach
    // its listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap calls
    // finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finish();
      }
    });
  }

  @Override
  public void unbind() {
    PromotionFriendsActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewpager = null;
    target.today_promote_one_tv = null;
    target.today_promote_two_tv = null;
    target.today_tv = null;
    target.total_promote_one_tv = null;
    target.total_promote_two_tv = null;
    target.total_tv = null;
    target.data_layout = null;

    // The anonymous listener captures target, so it is removed here; otherwise the view would keep
    // holding the finished activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
