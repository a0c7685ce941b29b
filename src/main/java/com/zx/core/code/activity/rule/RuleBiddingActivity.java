/*
 * Static rule screen that only names its layout for BaseActivity; its setup hooks are empty and
 * createPresenter returns null.
 */
package com.zx.core.code.activity.rule;

import com.fenberel.android.kuaibang.R;
import app.net.proxy.ApiProxy;

import com.zx.core.code.activity.BaseActivity;

public class RuleBiddingActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_rule_bidding;
    }

    @Override
    public void initView() {

    }

    @Override
    public void onInitData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public ApiProxy createPresenter() {
        return null;
    }
}
