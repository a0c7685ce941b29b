/*
 * Report-rules screen that loads the commonImages/rules.png image into rules_iv and hands its
 * clicks to RuleReportImageClickListener; data loading is empty and createPresenter returns null.
 */
package com.zx.core.code.activity.rule;

import com.fenberel.android.kuaibang.R;
import android.widget.ImageView;

import butterknife.BindView;

import app.net.proxy.ApiProxy;
import app.rule.RuleReportImageClickListener;

import com.bumptech.glide.Glide;
import com.zx.core.code.activity.BaseActivity;

/**
 * 举报标准
 */
public class RuleReport2Activity extends BaseActivity {

    @BindView(R.id.rules_iv)
    public ImageView rules_iv;

    @Override
    public int getLayoutId() {
        return R.layout.activity_rule_report2;
    }

    @Override
    public void initView() {
        // Uses the same stored file as the punishment screen, so both screens show one image.
        Glide.with(this).load(app.service.oss.OssManager.buildFileUrl("commonImages", "rules.png")).into(rules_iv);
    }

    @Override
    public void onInitData() {

    }

    @Override
    public void initListener() {
        rules_iv.setOnClickListener(new RuleReportImageClickListener(this));
    }

    @Override
    public ApiProxy createPresenter() {
        return null;
    }
}
