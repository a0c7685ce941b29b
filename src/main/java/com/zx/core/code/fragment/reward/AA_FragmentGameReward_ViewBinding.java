/*
 * Looks up the game reward fragment's views in the inflated layout and assigns them to its fields,
 * and unbind clears those fields again.
 */
package com.zx.core.code.fragment.reward;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sysaro.android.zxlib.view.EmptyRecyclerView;
import com.zx.core.R;
import com.zx.core.code.view.RewardView;

public class AA_FragmentGameReward_ViewBinding implements Unbinder {
  public AA_FragmentGameReward target;

  public AA_FragmentGameReward_ViewBinding(AA_FragmentGameReward target, View source) {
    this.target = target;

    // The result is discarded, so this only requires a TextView with id bottom_tv in the layout;
    // ButterKnife throws if it is missing or has the wrong type.
    Utils.findRequiredViewAsType(source, R.id.bottom_tv, "field 'bottomTv'", TextView.class);
    target.reward2 = Utils.findRequiredViewAsType(source, R.id.reward2, "field 'reward2'", RewardView.class);
    target.reward3 = Utils.findRequiredViewAsType(source, R.id.reward3, "field 'reward3'", RewardView.class);
    // Same presence-only check for receive_tv; this fragment keeps no field or click handler for
    // it.
    Utils.findRequiredViewAsType(source, R.id.receive_tv, "field 'receiveTv'", TextView.class);
    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'emptyTv'", TextView.class);
    target.emptyRecyclerView = Utils.findRequiredViewAsType(source, R.id.emptyRecyclerView, "field 'emptyRecyclerView'", EmptyRecyclerView.class);
    target.activity_time_tv = Utils.findRequiredViewAsType(source, R.id.activity_time_tv, "field 'activity_time_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    AA_FragmentGameReward target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields assigned in the constructor are cleared.
    target.reward2 = null;
    target.reward3 = null;
    target.emptyTv = null;
    target.emptyRecyclerView = null;
    target.activity_time_tv = null;
  }
}
