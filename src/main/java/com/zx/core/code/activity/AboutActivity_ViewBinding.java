/*
 * Binds the about screen's logo and back views to click handlers and clears them again in unbind.
 * The logo handler drives the tap counter kept on the activity. unbind throws if it is called a
 * second time.
 */
package com.zx.core.code.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.util2.AppUtils;

import com.king.zxing.R;

public class AboutActivity_ViewBinding implements Unbinder {
  public AboutActivity target;

  public View logoView;

  public View backView;

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.logo_iv, "field 'logo_iv' and method 'logo'");
    logoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // after more than ten taps the console opens
        if (target.clickCount < 10) {
          target.clickCount++;
        } else {
          AppUtils.startActivity(target, ConsoleActivity.class);
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.finish();
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    logoView.setOnClickListener(null);
    logoView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
