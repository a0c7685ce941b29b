/*
 * Binds the invite reward fragment's views and attaches a debounced click handler to receive_tv. A
 * tap opens an OptionDialog that explains the effect of claiming. The choice is passed to a
 * PromotionRewardClickListener, which holds both the fragment and the dialog. unbind clears the
 * fragment's fields and detaches the click handler.
 */
package com.zx.core.code.fragment.reward;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.tag.ui.OptionDialog;
import app.reward.promotion.PromotionRewardClickListener;

import com.sysaro.android.zxlib.view.EmptyRecyclerView;
import com.zx.core.R;
import com.zx.core.code.view.RewardView;

public class AA_FragmentPromotionReward_ViewBinding implements Unbinder {
  public AA_FragmentPromotionReward target;

  /**
   * Kept so unbind can remove the click listener it attached.
   */
  public View receiveView;

  public AA_FragmentPromotionReward_ViewBinding(final AA_FragmentPromotionReward target,
      View source) {
    this.target = target;

    View view;
    // The result is discarded, so this only requires a TextView with id bottom_tv to exist in the
    // layout.
    Utils.findRequiredViewAsType(source, R.id.bottom_tv, "field 'bottomTv'", TextView.class);
    target.reward1 = Utils.findRequiredViewAsType(source, R.id.reward1, "field 'reward1'", RewardView.class);
    target.reward2 = Utils.findRequiredViewAsType(source, R.id.reward2, "field 'reward2'", RewardView.class);
    target.reward3 = Utils.findRequiredViewAsType(source, R.id.reward3, "field 'reward3'", RewardView.class);
    // Fetched as a plain View so the same reference can be type-checked, stored and given the
    // click handler.
    view = Utils.findRequiredView(source, R.id.receive_tv, "field 'receiveTv' and method 'receive'");
    Utils.castView(view, R.id.receive_tv, "field 'receiveTv'", TextView.class);
    receiveView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // finished dispatching.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // ask the user to confirm before claiming the reward
        OptionDialog dialog = new OptionDialog(target.context);
        dialog.titleTv.setText("提示");
        // The message warns that claiming resets this period's invite count and restarts this
        // period's invite reward from zero.
        dialog.messageTv.setText("领取后本期邀请人数清零，领取后邀请产生的本期奖励从零开始计算！");
        dialog.confirmTv.setText("我再想想");
        dialog.cancelTv.setText("确认领取");
        dialog.messageTv.setGravity(Gravity.CENTER);
        // The user's choice is handled by this listener, not by the dialog itself.
        dialog.listener = new PromotionRewardClickListener(target, dialog);
        dialog.show();
      }
    });
    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'emptyTv'", TextView.class);
    target.emptyRecyclerView = Utils.findRequiredViewAsType(source, R.id.emptyRecyclerView, "field 'emptyRecyclerView'", EmptyRecyclerView.class);
    target.activity_time_tv = Utils.findRequiredViewAsType(source, R.id.activity_time_tv, "field 'activity_time_tv'", TextView.class);
    target.ladder_title_tv = Utils.findRequiredViewAsType(source, R.id.ladder_title_tv, "field 'ladder_title_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    AA_FragmentPromotionReward target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reward1 = null;
    target.reward2 = null;
    target.reward3 = null;
    target.emptyTv = null;
    target.emptyRecyclerView = null;
    target.activity_time_tv = null;
    target.ladder_title_tv = null;

    // Detaching the listener stops the dialog code from keeping a reference to the fragment after
    // unbind.
    receiveView.setOnClickListener(null);
    receiveView = null;
  }
}
