/*
 * Shows the activity_help_refund_and_withdrawal layout as a static help page with no behaviour of
 * its own.
 */
package com.zx.core.code.activity.help;

import com.fenberel.android.kuaibang.R;
import app.net.proxy.ApiProxy;

import com.zx.core.code.activity.BaseActivity;

/**
 * 帮助：退款与提现
 * */
public final class HelpRefundAndWithdrawalActivity extends BaseActivity<ApiProxy<?, ?>> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_help_refund_and_withdrawal;
    }

    @Override
    public ApiProxy<?, ?> createPresenter() {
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
