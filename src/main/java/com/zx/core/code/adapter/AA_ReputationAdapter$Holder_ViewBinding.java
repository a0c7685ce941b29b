/*
 * Ties the reputation row holder's icon, name, score and button fields to views in its layout, and
 * releases them. Construction looks the views up by id. Unbind may run once only; it clears the
 * target first, so a second call throws.
 */
package com.zx.core.code.adapter;

import com.fenberel.android.kuaibang.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AA_ReputationAdapter$Holder_ViewBinding implements Unbinder {
  public AA_ReputationAdapter.Holder target;

  public AA_ReputationAdapter$Holder_ViewBinding(AA_ReputationAdapter.Holder target,
      View source) {
    this.target = target;

    // A missing id, or a view of another type, makes the lookup throw and quote the field name in
    // the message.
    target.iconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'iconIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.scoreTv = Utils.findRequiredViewAsType(source, R.id.score_tv, "field 'scoreTv'", TextView.class);
    target.buttonTv = Utils.findRequiredViewAsType(source, R.id.button_tv, "field 'buttonTv'", TextView.class);
  }

  @Override
  public void unbind() {
    AA_ReputationAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the holder from referencing the row's views after unbinding.
    target.iconIv = null;
    target.nameTv = null;
    target.scoreTv = null;
    target.buttonTv = null;
  }
}
