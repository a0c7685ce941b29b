/*
 * Connects the answer-option row holder's text view and hook view to its layout by id, and clears
 * both on unbind. A second unbind throws because the target is already null.
 */
package com.zx.core.code.adapter;

import com.fenberel.android.kuaibang.R;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sysaro.android.zxlib.view.DrawHookView;

public class AA_SubjectAdapter$Holder_ViewBinding implements Unbinder {
  public AA_SubjectAdapter.Holder target;

  public AA_SubjectAdapter$Holder_ViewBinding(AA_SubjectAdapter.Holder target, View source) {
    this.target = target;

    target.selectedTv = Utils.findRequiredViewAsType(source, R.id.selected_tv, "field 'selectedTv'", TextView.class);
    // The hook field takes the DrawHookView type, so the lookup throws if the view at that id is
    // of another class.
    target.hook = Utils.findRequiredViewAsType(source, R.id.hook, "field 'hook'", DrawHookView.class);
  }

  @Override
  public void unbind() {
    AA_SubjectAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectedTv = null;
    target.hook = null;
  }
}
