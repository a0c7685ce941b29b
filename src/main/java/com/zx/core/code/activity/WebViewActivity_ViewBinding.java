/*
 * Binds WebViewActivity's title text, content container and title view by id and makes the back
 * button finish the activity; unbind undoes all of it.
 */
package com.zx.core.code.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WebViewActivity_ViewBinding implements Unbinder {
  public WebViewActivity target;

  /**
   * Kept so unbind can remove the click listener.
   */
  public View backView;

  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source, naming the field or method in the
    // message.
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.content_fl = Utils.findRequiredViewAsType(source, R.id.content_fl, "field 'content_fl'", FrameLayout.class);
    target.titleView = Utils.findRequiredView(source, R.id.title, "field 'titleView'");
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'back_iv'");
    backView = view;
    // Debounced, so rapid repeat taps are ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.finish();
      }
    });
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    // A second unbind throws, since target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.content_fl = null;
    target.titleView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
