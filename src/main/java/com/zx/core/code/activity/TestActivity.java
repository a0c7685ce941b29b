/*
 * Screen that only supplies the activity_test layout; every setup hook is empty and
 * createPresenter returns null, so no presenter backs it.
 */
package com.zx.core.code.activity;

import com.king.zxing.R;

import app.net.proxy.ApiProxy;

public final class TestActivity extends BaseActivity<ApiProxy<?, ?>> {
    @Override
    public void initView() {
    }

    @Override
    public void onInitData() {
    }

    @Override
    public ApiProxy<?, ?> createPresenter() {
        return null;
    }

    @Override
    public void initListener() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_test;
    }
}
