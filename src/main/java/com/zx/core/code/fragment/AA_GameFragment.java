/*
 * Placeholder fragment: it returns layout id 0, creates no presenter, and leaves view binding,
 * data, listener and error callbacks empty.
 */
package com.zx.core.code.fragment;

import app.ui.base.BaseFragment;
import app.net.proxy.ApiProxy;
import app.net.proxy.ErrorHandler;

public class AA_GameFragment extends BaseFragment<ApiProxy> implements ErrorHandler {
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void bindViews() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public ApiProxy createPresenter() {
        return null;
    }

    @Override
    public void onError2(int code, String errorMsg) {

    }
}
