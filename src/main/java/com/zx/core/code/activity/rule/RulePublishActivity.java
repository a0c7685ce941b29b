/*
 * Rule page opened from the step-setting screen's rule link; it only returns its layout id, leaves
 * all init hooks empty and returns a null presenter.
 */
package com.zx.core.code.activity.rule;

import com.fenberel.android.kuaibang.R;
import app.net.proxy.ApiProxy;

import com.zx.core.code.activity.BaseActivity;

/**
 * 发布规则
 */
public class RulePublishActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_rule_publish;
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
