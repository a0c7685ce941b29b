/*
 * Binds RuleRewardActivity's rule1 text view and makes the back view finish the activity through a
 * debouncing click listener. unbind clears rule1 and the back listener. It throws
 * IllegalStateException if called again after the bindings are cleared.
 */
package com.zx.core.code.activity.rule;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.king.zxing.R;

public class RuleRewardActivity_ViewBinding implements Unbinder {
  public RuleRewardActivity target;

  /**
   * Kept so that unbind can remove the listener set on the back view.
   */
  public View backView;

  public RuleRewardActivity_ViewBinding(final RuleRewardActivity target, View source) {
    this.target = target;

    View view;
    target.rule1 = Utils.findRequiredViewAsType(source, R.id.rule1, "field 'rule1'", TextView.class);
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
    RuleRewardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind fail at the check above instead of clearing
    // fields twice.
    this.target = null;

    target.rule1 = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
