/*
 * Looks up the required views of the rejection-detail layout and stores the three that the
 * activity uses. Three more are only checked to exist and to have the expected type. The back view
 * finishes the activity. unbind clears the stored fields and the back listener, and a second call
 * throws.
 */
package com.zx.core.code.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.borjabravo.readmoretextview.ReadMoreTextView;
import com.sysaro.android.zxlib.view.CircleImageView;
import com.sysaro.android.zxlib.view.nine.NineGridImageView;
import com.king.zxing.R;

public class NoPassDetailActivity_ViewBinding implements Unbinder {
  public NoPassDetailActivity target;

  public View backView;

  public NoPassDetailActivity_ViewBinding(final NoPassDetailActivity target, View source) {
    this.target = target;

    View view;
    // Finds the back view, checks that it is a FrameLayout and makes a tap finish the activity.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'back'");
    Utils.castView(view, R.id.back, "field 'back'", FrameLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finish();
      }
    });
    // These lookups are not stored; they only require the views to be present with these types, or
    // binding throws.
    Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    Utils.findRequiredViewAsType(source, R.id.head1_iv, "field 'head1Iv'", CircleImageView.class);
    Utils.findRequiredViewAsType(source, R.id.info1_tv, "field 'info1Tv'", TextView.class);
    // The three stored views are the ones that onInitData, initView and initListener use.
    target.content1Tv = Utils.findRequiredViewAsType(source, R.id.content1_tv, "field 'content1Tv'", ReadMoreTextView.class);
    target.nineGridImageView1 = Utils.findRequiredViewAsType(source, R.id.nine_grid_image_view1, "field 'nineGridImageView1'", NineGridImageView.class);
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NoPassDetailActivity target = this.target;
    // A repeated unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content1Tv = null;
    target.nineGridImageView1 = null;
    target.layout1 = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
