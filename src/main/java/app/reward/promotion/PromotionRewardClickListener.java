/*
 * Handles the option chosen in a dialog on the promotion reward fragment. The dialog is always
 * cancelled, and only option 2 claims the reward: it reads the fragment's presenter and reward
 * type, then subscribes the receive-reward request with a callback bound to that presenter.
 */
package app.reward.promotion;

import app.details.DetailPresenter;
import app.details.ItemDetailCallback;
import app.net.api.TaskApi;
import app.tag.ui.OptionDialog;
import app.util2.AppUtils;

import com.zx.core.code.fragment.reward.AA_FragmentPromotionReward;

public class PromotionRewardClickListener implements OptionDialog.OptionListener {
    public final AA_FragmentPromotionReward reward;
    public final OptionDialog dialog;

    public PromotionRewardClickListener(AA_FragmentPromotionReward reward, OptionDialog dialog) {

        this.reward = reward;
        this.dialog = dialog;
    }

    @Override
    public void onOptionClick(int type) {
        dialog.cancel();
        if (type == 2) {
            DetailPresenter presenter = (DetailPresenter) reward.presenter;
            Integer rewardId = reward.rewardType;
            // The loading dialog is shown only while the presenter still has a view, but the
            // request is sent either way.
            if (presenter.view != null) {
                reward.loadingDialog.show();
            }
            AppUtils.subscribe(((TaskApi) presenter.api).receiveReward(rewardId), new ItemDetailCallback(presenter));
        }
    }

}
