/*
 * Shows the reputation rules from its layout alone, with no presenter, no bound views and no
 * listeners.
 */
package com.zx.core.code.activity.rule;

import app.net.proxy.ApiProxy;

import com.king.zxing.R;
import com.zx.core.code.activity.BaseActivity;

/**
 * 信赖度
 */
public class RuleReputationActivity extends BaseActivity {

    @Override
    public ApiProxy createPresenter() {
        return null;
    }

    @Override
    public void onInitData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_reputation_rule;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }
}
