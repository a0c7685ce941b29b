/*
 * Hosts a ViolationPublicityListFragment inside the R.id.view_list container. It has no presenter
 * and no data loading of its own.
 */
package com.zx.core.code.activity;

import androidx.fragment.app.FragmentTransaction;

import app.home.handlers.ViolationPublicityListFragment;
import app.net.proxy.ApiProxy;
import com.fenberel.android.kuaibang.R;

public class ViolationPublicityActivity extends BaseActivity {
    public ViolationPublicityListFragment publicityFragment;

    @Override
    public ApiProxy createPresenter() {
        // Returns no presenter, so this activity makes no requests through one.
        return null;
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initView() {
        // Each call to initView creates a new fragment and replaces whatever the container already
        // holds.
        publicityFragment = new ViolationPublicityListFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.view_list, publicityFragment);
        transaction.commit();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_violation_publicity;
    }


    @Override
    public void onInitData() {
    }
}
