package com.zx.core.code.activity.rule;

import app.net.proxy.ApiProxy;

import com.zx.core.code.activity.BaseActivity;

/**
 * Plain rules page that only shows its layout, with no setup, data, listeners or presenter.
 */
public class RuleBiddingActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return 2131492984;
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
