/*
 * Shows the activity_help_how_long_check layout as a help page with no behaviour of its own.
 */
package com.zx.core.code.activity.help;

import com.fenberel.android.kuaibang.R;
import app.net.proxy.ApiProxy;

import com.zx.core.code.activity.BaseActivity;

/**
 * 帮助：多久可以审核
 * */
public final class HelpHowLongCheck extends BaseActivity<ApiProxy<?, ?>> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_help_how_long_check;
    }

    @Override
    public ApiProxy createPresenter() {
        // No presenter, since the page loads no data.
        return null;
    }

    /**
     * The view, listener and data hooks are left empty; the layout alone makes up the page.
     */
    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onInitData() {

    }
}
