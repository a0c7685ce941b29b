/*
 * Shows the invitation screen by placing its fragment in the content_ll container of the v2
 * right-side layout; it has no presenter.
 */
package com.zx.core.code.v2.activity;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.net.proxy.ApiProxy;

import com.fenberel.android.kuaibang.R;
import com.zx.core.code.activity.BaseActivity;
import com.zx.core.code.fragment.AA_InvitationFragment;

public final class V2InviteFriendActivity extends BaseActivity<ApiProxy<?, ?>> {
    /**
     * Created together with the activity, so the same fragment instance is the one initView puts
     * into the container.
     */
    public final AA_InvitationFragment invitationFragment = new AA_InvitationFragment();

    @Override
    public int getLayoutId() {
        return R.layout.activity_v2_right_layout;
    }

    @Override
    public void onInitData() {
    }

    @Override
    public void initView() {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        ft.replace(R.id.content_ll, invitationFragment);
        // Plain commit throws IllegalStateException if it runs after state is saved, unlike the
        // commitAllowingStateLoss used in V2GameActivity.
        ft.commit();
    }

    @Override
    public void initListener() {

    }

    @Override
    public ApiProxy<?, ?> createPresenter() {
        return null;
    }
}
