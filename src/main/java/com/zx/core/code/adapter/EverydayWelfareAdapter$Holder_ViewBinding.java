/*
 * Wires the six views of one daily-welfare row into the fields of EverydayWelfareAdapter.Holder,
 * and releases them again. ButterKnife.bind, called from Holder's constructor, finds this class by
 * the holder's binary name plus _ViewBinding and runs its constructor. unbind is the matching
 * release and must come after that constructor.
 */
package com.zx.core.code.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zx.core.R;

public class EverydayWelfareAdapter$Holder_ViewBinding implements Unbinder {
  public EverydayWelfareAdapter.Holder holder;

  public EverydayWelfareAdapter$Holder_ViewBinding(EverydayWelfareAdapter.Holder holder,
      View source) {
    this.holder = holder;

    // Each lookup searches source by id and throws if the view is missing or has another type, so
    // the row layout must supply all six ids.
    holder.numTv = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'numTv'", TextView.class);
    holder.contentTv = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'contentTv'", TextView.class);
    holder.moneyTv = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'moneyTv'", TextView.class);
    holder.progressbar = Utils.findRequiredViewAsType(source, R.id.pb_progress_bar, "field 'progressbar'", ProgressBar.class);
    holder.progressTv = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'progressTv'", TextView.class);
    holder.buttonTv = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'buttonTv'", TextView.class);
  }

  @Override
  public void unbind() {
    EverydayWelfareAdapter.Holder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is nulled before the views are, so a second unbind meets a null holder and
    // throws.
    this.holder = null;

    holder.numTv = null;
    holder.contentTv = null;
    holder.moneyTv = null;
    holder.progressbar = null;
    holder.progressTv = null;
    holder.buttonTv = null;
  }
}
