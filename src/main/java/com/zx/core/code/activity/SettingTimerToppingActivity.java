package com.zx.core.code.activity;

import app.net.proxy.ApiProxy;

/**
 * Supplies only its layout: no presenter, listeners or data load.
 */
public class SettingTimerToppingActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return 2131493007;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public ApiProxy createPresenter() {
        return null;
    }

    @Override
    public void onInitData() {

    }
}
