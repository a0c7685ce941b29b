/*
 * Connects the four view fields of the red-packet detail row holder to views inside its item
 * layout, and clears them again. The constructor looks each view up by id when the holder binds
 * itself. Unbind drops the references and may run only once.
 */
package com.zx.core.code.adapter;

import com.fenberel.android.kuaibang.R;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sysaro.android.zxlib.view.CircleImageView;

public class AA_RedPackDetailAdapter$Holder_ViewBinding implements Unbinder {
  public AA_RedPackDetailAdapter.Holder target;

  public AA_RedPackDetailAdapter$Holder_ViewBinding(AA_RedPackDetailAdapter.Holder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the requested type.
    // The quoted string names the field in that error.
    target.headIv = Utils.findRequiredViewAsType(source, R.id.headIv, "field 'headIv'", CircleImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
  }

  @Override
  public void unbind() {
    AA_RedPackDetailAdapter.Holder target = this.target;
    // A null target marks an earlier unbind, so a repeated call is reported rather than silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headIv = null;
    target.nameTv = null;
    target.timeTv = null;
    target.moneyTv = null;
  }
}
