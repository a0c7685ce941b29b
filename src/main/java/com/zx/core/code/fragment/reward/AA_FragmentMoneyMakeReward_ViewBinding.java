/*
 * Assigns the task reward fragment's three RewardViews, the empty view, the list and the period
 * label from the inflated layout, and unbind clears them.
 */
package com.zx.core.code.fragment.reward;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sysaro.android.zxlib.view.EmptyRecyclerView;
import com.zx.core.R;
import com.zx.core.code.view.RewardView;

public class AA_FragmentMoneyMakeReward_ViewBinding implements Unbinder {
  public AA_FragmentMoneyMakeReward target;

  public AA_FragmentMoneyMakeReward_ViewBinding(AA_FragmentMoneyMakeReward target, View source) {
    this.target = target;

    // The result is discarded, so this only requires a TextView with id bottom_tv to exist;
    // ButterKnife throws if it is absent or of another type.
    Utils.findRequiredViewAsType(source, R.id.bottom_tv, "field 'bottomTv'", TextView.class);
    target.reward1 = Utils.findRequiredViewAsType(source, R.id.reward1, "field 'reward1'", RewardView.class);
    target.reward2 = Utils.findRequiredViewAsType(source, R.id.reward2, "field 'reward2'", RewardView.class);
    target.reward3 = Utils.findRequiredViewAsType(source, R.id.reward3, "field 'reward3'", RewardView.class);
    // Presence-only check for receive_tv; this fragment attaches no click handler to it.
    Utils.findRequiredViewAsType(source, R.id.receive_tv, "field 'receiveTv'", TextView.class);
    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'emptyTv'", TextView.class);
    target.emptyRecyclerView = Utils.findRequiredViewAsType(source, R.id.emptyRecyclerView, "field 'emptyRecyclerView'", EmptyRecyclerView.class);
    target.activity_time_tv = Utils.findRequiredViewAsType(source, R.id.activity_time_tv, "field 'activity_time_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    AA_FragmentMoneyMakeReward target = this.target;
    // Guards against a second unbind, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields assigned in the constructor are cleared.
    target.reward1 = null;
    target.reward2 = null;
    target.reward3 = null;
    target.emptyTv = null;
    target.emptyRecyclerView = null;
    target.activity_time_tv = null;
  }
}
