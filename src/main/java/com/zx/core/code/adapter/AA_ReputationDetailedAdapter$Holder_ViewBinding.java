/*
 * Binds the remark, date and value text views of a reputation-history row holder by id, and later
 * clears them. The constructor runs when the holder binds itself. Unbind works once and throws on
 * a repeat call.
 */
package com.zx.core.code.adapter;

import com.fenberel.android.kuaibang.R;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AA_ReputationDetailedAdapter$Holder_ViewBinding implements Unbinder {
  public AA_ReputationDetailedAdapter.Holder target;

  public AA_ReputationDetailedAdapter$Holder_ViewBinding(
      AA_ReputationDetailedAdapter.Holder target, View source) {
    this.target = target;

    // Each required lookup throws when the id is missing from source or the view there is not a
    // TextView.
    target.remarkTv = Utils.findRequiredViewAsType(source, R.id.remark_tv, "field 'remarkTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.valueTv = Utils.findRequiredViewAsType(source, R.id.value_tv, "field 'valueTv'", TextView.class);
  }

  @Override
  public void unbind() {
    AA_ReputationDetailedAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.remarkTv = null;
    target.dateTv = null;
    target.valueTv = null;
  }
}
