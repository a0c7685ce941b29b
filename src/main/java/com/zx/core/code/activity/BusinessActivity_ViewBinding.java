/*
 * Binds BusinessActivity's image view and wires two buttons. Back finishes the activity. Save asks
 * for external storage write and read permissions through RxPermissions and passes the outcome to
 * a GlideLoadConsumer built around the activity. All ids here resolve through the com.king.zxing R
 * class. unbind clears the image field and both listeners, and throws if it is called twice.
 */
package com.zx.core.code.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.activity.callback.GlideLoadConsumer;

import com.king.zxing.R;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class BusinessActivity_ViewBinding implements Unbinder {
  public BusinessActivity target;

  public View backView;

  public View saveView;

  public BusinessActivity_ViewBinding(final BusinessActivity target, View source) {
    this.target = target;

    View view;
    target.business_iv = Utils.findRequiredViewAsType(source, R.id.business_iv, "field 'business_iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finish();
      }
    });
    view = Utils.findRequiredView(source, R.id.save_btn, "method 'save_btn'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // RxPermissions emits one boolean for the whole request, true only when both permissions
        // are granted. The consumer receives that value.
        new RxPermissions(target)
                .request("android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE")
                .subscribe(new GlideLoadConsumer(target));
      }
    });
  }

  @Override
  public void unbind() {
    BusinessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.business_iv = null;

    backView.setOnClickListener(null);
    backView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
