/*
 * Wires the number, target, progress bar and reward views of a promotion reward row into
 * PromotionRewardAdapter.Holder, and nulls them on unbind. ButterKnife.bind in Holder's
 * constructor finds and runs this constructor.
 */
package com.zx.core.code.adapter.reward;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zx.core.R;

public class PromotionRewardAdapter$Holder_ViewBinding implements Unbinder {
  public PromotionRewardAdapter.Holder holder;

  public PromotionRewardAdapter$Holder_ViewBinding(PromotionRewardAdapter.Holder holder,
      View source) {
    this.holder = holder;

    // Each lookup throws if source lacks the id or holds a view of another type.
    holder.numTv = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'numTv'", TextView.class);
    holder.targetTv = Utils.findRequiredViewAsType(source, R.id.tv_target, "field 'targetTv'", TextView.class);
    holder.progressbar = Utils.findRequiredViewAsType(source, R.id.pb_progress_bar, "field 'progressbar'", ProgressBar.class);
    holder.rewardTv = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'rewardTv'", TextView.class);
  }

  @Override
  public void unbind() {
    PromotionRewardAdapter.Holder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes a repeated unbind throw.
    this.holder = null;

    holder.numTv = null;
    holder.targetTv = null;
    holder.progressbar = null;
    holder.rewardTv = null;
  }
}
