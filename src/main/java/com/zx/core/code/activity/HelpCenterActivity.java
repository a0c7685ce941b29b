/*
 * Shows the static help center page; it has no presenter, and every click is wired by
 * HelpCenterActivity_ViewBinding.
 */
package com.zx.core.code.activity;

import com.fenberel.android.kuaibang.R;
import app.net.proxy.ApiProxy;

/**
 * 帮助中心
 */
public class HelpCenterActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_help_center;
    }

    @Override
    public ApiProxy createPresenter() {
        return null;
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initView() {
    }

    @Override
    public void onInitData() {
    }
}
