/*
 * Hosts the promotion-reward fragment: initView creates an AA_FragmentPromotionReward and places
 * it into the container view. The activity sends no requests of its own and needs a signed-in
 * user.
 */
package com.zx.core.code.activity;

import com.fenberel.android.kuaibang.R;
import com.zx.core.code.fragment.reward.AA_FragmentPromotionReward;

import app.net.proxy.ApiProxy;
import androidx.fragment.app.FragmentTransaction;

public class PromotionRewardActivity extends BaseActivity {
    public AA_FragmentPromotionReward rewardFragment;

    @Override
    public ApiProxy createPresenter() {
        // No presenter; the hosted fragment handles any data itself.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_promotion_reward;
    }

    @Override
    public void initView() {
        rewardFragment = new AA_FragmentPromotionReward();

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // replace removes any fragment already in R.id.container, so the container never holds two
        // of these.
        ft.replace(R.id.container,rewardFragment);
        ft.commit();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onInitData() {

    }

    @Override
    public boolean requiresLogin() {
        return true;
    }
}
