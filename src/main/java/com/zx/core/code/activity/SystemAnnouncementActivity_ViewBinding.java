/*
 * Connects the announcement screen's back view to finishing the activity, through a debounced
 * click listener. unbind detaches that listener and may be called only once; a second call throws.
 */
package com.zx.core.code.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.king.zxing.R;

public class SystemAnnouncementActivity_ViewBinding implements Unbinder {
  public SystemAnnouncementActivity target;

  public View backView;

  public SystemAnnouncementActivity_ViewBinding(final SystemAnnouncementActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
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
    SystemAnnouncementActivity target = this.target;
    // A null target means unbind already ran, so this second call throws instead of touching
    // detached views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
