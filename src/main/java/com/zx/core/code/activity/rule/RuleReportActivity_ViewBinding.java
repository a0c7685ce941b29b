/*
 * Binds RuleReportActivity's views from an inflated layout. The constructor looks up the two text
 * views and the rule image by id, and makes the back view finish the activity through a debouncing
 * click listener. unbind reverses this by clearing the activity's fields and the back listener. It
 * works only once, because a second call finds target null and throws IllegalStateException.
 */
package com.zx.core.code.activity.rule;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.king.zxing.R;

public class RuleReportActivity_ViewBinding implements Unbinder {
  public RuleReportActivity target;

  /**
   * Kept so that unbind can detach the click listener it set on the back view.
   */
  public View backView;

  public RuleReportActivity_ViewBinding(final RuleReportActivity target, View source) {
    this.target = target;

    View view;
    target.text1Tv = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1Tv'", TextView.class);
    target.text2Tv = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2Tv'", TextView.class);
    target.rules_iv = Utils.findRequiredViewAsType(source, R.id.rules_iv, "field 'rules_iv'", ImageView.class);
    // The description string names the member that Utils uses when the layout lacks this id.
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
    RuleReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind hits the null check above.
    this.target = null;

    target.text1Tv = null;
    target.text2Tv = null;
    target.rules_iv = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
