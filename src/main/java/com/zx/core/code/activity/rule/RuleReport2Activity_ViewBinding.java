/*
 * Binds the report-rules screen: it finds rules_iv and makes the back view finish the activity
 * through a debounced click handler. unbind clears rules_iv and the back listener, and throws if
 * the binding was already cleared.
 */
package com.zx.core.code.activity.rule;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.king.zxing.R;

public class RuleReport2Activity_ViewBinding implements Unbinder {
  public RuleReport2Activity target;

  public View backView;

  public RuleReport2Activity_ViewBinding(final RuleReport2Activity target, View source) {
    this.target = target;

    View view;
    target.rules_iv = Utils.findRequiredViewAsType(source, R.id.rules_iv, "field 'rules_iv'", ImageView.class);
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
    RuleReport2Activity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rules_iv = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
