/*
 * Ties a V2RuleFissionRewardActivity to its inflated layout: the constructor assigns the title and
 * rule views and makes the back view finish the activity, and unbind reverses each step exactly
 * once.
 */
package com.zx.core.code.v2.activity.rule;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenberel.android.kuaibang.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class V2RuleFissionRewardActivity_ViewBinding implements Unbinder {
  public V2RuleFissionRewardActivity target;

  /**
   * Kept only so unbind can detach the click listener set in the constructor.
   */
  public View backView;

  public V2RuleFissionRewardActivity_ViewBinding(final V2RuleFissionRewardActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or has another view type, so a wrong
    // layout fails at bind time rather than later in onInfo.
    target.rule_title_tv = Utils.findRequiredViewAsType(source, R.id.rule_title_tv, "field 'rule_title_tv'", TextView.class);
    target.rule_tv = Utils.findRequiredViewAsType(source, R.id.rule_tv, "field 'rule_tv'", HtmlTextView.class);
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
    V2RuleFissionRewardActivity target = this.target;
    // Because target is cleared on the first call, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rule_title_tv = null;
    target.rule_tv = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
