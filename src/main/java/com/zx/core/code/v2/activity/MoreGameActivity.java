/*
 * Screen with no presenter that hosts HomeFragment2 in its container view; initListener and
 * onInitData do nothing.
 */
package com.zx.core.code.v2.activity;

import com.fenberel.android.kuaibang.R;

import androidx.fragment.app.FragmentTransaction;

import app.net.proxy.ApiProxy;
import app.home.HomeFragment2;

import com.zx.core.code.activity.BaseActivity;

/**
 * @using: 更多游戏
 */
public class MoreGameActivity extends BaseActivity {
    @Override
    public ApiProxy createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_more_game;
    }

    @Override
    public void initView() {
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        // replace swaps out any fragment already in the container. commitAllowingStateLoss avoids
        // an exception after state is saved, but the change may then be lost on restore.
        beginTransaction.replace(R.id.container, new HomeFragment2());
        beginTransaction.commitAllowingStateLoss();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onInitData() {

    }
}
