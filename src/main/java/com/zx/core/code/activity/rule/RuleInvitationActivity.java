/*
 * Rule page that supplies nothing but its layout id to BaseActivity; view setup, data loading and
 * listeners are empty, and no presenter is created.
 */
package com.zx.core.code.activity.rule;

import com.fenberel.android.kuaibang.R;
import app.net.proxy.ApiProxy;

import com.zx.core.code.activity.BaseActivity;

/**
 * 邀请规则
 */
public class RuleInvitationActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_rule_invitation;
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
