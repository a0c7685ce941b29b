/*
 * Shows the punishment-rules image fetched from the commonImages/rules.png storage URL and routes
 * its clicks through RuleClickListener. The image opens a preview, and the back frame finishes the
 * screen. Views are looked up through a lazily created per-activity map keyed by resource id.
 */
package com.zx.core.code.activity.rule;

import com.fenberel.android.kuaibang.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.ui.ids.ResourceIds;

import app.net.proxy.ApiProxy;

import com.bumptech.glide.Glide;
import com.zx.core.code.activity.BaseActivity;

import java.util.HashMap;

/**
 * 惩罚标准
 */
public final class RulePunishmentActivity extends BaseActivity<ApiProxy<?, ?>> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_rule_punishment;
    }

    @Override
    public void initView() {
        Glide.with(this).load(app.service.oss.OssManager.buildFileUrl("commonImages", "rules.png"))
                .into((ImageView) findCachedView(ResourceIds.rules_iv));
    }

    @Override
    public void initListener() {
        ((ImageView) findCachedView(ResourceIds.rules_iv)).setOnClickListener(new RuleClickListener(0, this));
        // Back is null-checked before its listener is set, so a layout without it still starts.
        FrameLayout backView = (FrameLayout) findCachedView(ResourceIds.back);
        if (backView != null) {
            backView.setOnClickListener(new RuleClickListener(1, this));
        }
    }

    public View findCachedView(int resId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // A miss falls through to findViewById and the result is stored. A null result is stored
        // too, but since get then returns null, it is looked up again on each call.
        View view = (View) this.viewCache.get(resId);
        if (view != null) {
            return view;
        }
        View found = findViewById(resId);
        this.viewCache.put(resId, found);
        return found;
    }

    @Override
    public void onInitData() {

    }

    @Override
    public ApiProxy<?, ?> createPresenter() {
        return null;
    }

    public HashMap viewCache;
}
