/*
 * Activity whose hooks all do nothing; getLayoutId returns 0 instead of a layout resource id, and
 * createPresenter returns null.
 */
package com.zx.core.code.activity;

import app.net.proxy.ApiProxy;

public class SignInActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return 0;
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
