/*
 * Binds ReportContentActivity's views. The constructor looks up each required view in source,
 * stores it in the activity's public field, and sets the back control to finish the activity.
 * unbind releases all of it and may run only once.
 */
package com.zx.core.code.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.borjabravo.readmoretextview.ReadMoreTextView;
import com.sysaro.android.zxlib.view.nine.NineGridImageView;
import com.king.zxing.R;

public class ReportContentActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null afterwards marks the binding as released.
   */
  public ReportContentActivity target;

  /**
   * Kept so that unbind can detach the back click listener.
   */
  public View backView;

  public ReportContentActivity_ViewBinding(final ReportContentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field, when an id is missing
    // or its view has another type. The layout must therefore contain every one of these ids.
    target.info1Tv = Utils.findRequiredViewAsType(source, R.id.info1_tv, "field 'info1Tv'", TextView.class);
    target.content1Tv = Utils.findRequiredViewAsType(source, R.id.content1_tv, "field 'content1Tv'", ReadMoreTextView.class);
    target.nineGridImageView1 = Utils.findRequiredViewAsType(source, R.id.nine_grid_image_view1, "field 'nineGridImageView1'", NineGridImageView.class);
    target.info2Tv = Utils.findRequiredViewAsType(source, R.id.info2_tv, "field 'info2Tv'", TextView.class);
    target.content2Tv = Utils.findRequiredViewAsType(source, R.id.content2_tv, "field 'content2Tv'", ReadMoreTextView.class);
    target.nineGridImageView2 = Utils.findRequiredViewAsType(source, R.id.nine_grid_image_view2, "field 'nineGridImageView2'", NineGridImageView.class);
    target.head1Iv = Utils.findRequiredViewAsType(source, R.id.head1_iv, "field 'head1Iv'", ImageView.class);
    target.head2Iv = Utils.findRequiredViewAsType(source, R.id.head2_iv, "field 'head2Iv'", ImageView.class);
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", LinearLayout.class);
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout2, "field 'layout2'", LinearLayout.class);
    target.task_title_tv = Utils.findRequiredViewAsType(source, R.id.task_title_tv, "field 'task_title_tv'", TextView.class);
    target.task_id_tv = Utils.findRequiredViewAsType(source, R.id.task_id_tv, "field 'task_id_tv'", TextView.class);
    target.reason_tv = Utils.findRequiredViewAsType(source, R.id.reason_tv, "field 'reason_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before the first one is handled,
    // so a double tap calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.finish();
      }
    });
  }

  @Override
  public void unbind() {
    ReportContentActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.info1Tv = null;
    target.content1Tv = null;
    target.nineGridImageView1 = null;
    target.info2Tv = null;
    target.content2Tv = null;
    target.nineGridImageView2 = null;
    target.head1Iv = null;
    target.head2Iv = null;
    target.layout1 = null;
    target.layout2 = null;
    target.task_title_tv = null;
    target.task_id_tv = null;
    target.reason_tv = null;

    // Removing the listener drops its reference to target, so the back view no longer holds the
    // activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
