/*
 * Shows the agent promotion reward rules: initView has a ConfigPresenter load the "AgentRule"
 * config, and onInfo, called back with the result, writes its title and rule text into the two
 * bound views; list, init-data and error callbacks are left empty.
 */
package com.zx.core.code.v2.activity.rule;

import android.annotation.SuppressLint;
import android.widget.TextView;

import butterknife.BindView;

import app.presenter.common.ConfigPresenter;
import app.ranking.view.DetailView;
import app.net.proxy.ApiProxy;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenberel.android.kuaibang.R;
import com.zx.core.code.activity.BaseActivity;

import k.d.a.e_2;

import org.sufficientlysecure.htmltextview.HtmlTextView;

@SuppressLint("NonConstantResourceId")
public class V2RulePromotionRewardActivity extends BaseActivity implements DetailView {
    @BindView(R.id.rule_title_tv)
    public TextView rule_title_tv;
    @BindView(R.id.rule_tv)
    public HtmlTextView rule_tv;

    /**
     * Built in initView with this activity as the DetailView, so its result arrives in onInfo.
     */
    public ConfigPresenter rulePresenter;
    @Override
    public int getLayoutId() { return R.layout.activity_rule_promotion_reward; }

    @Override
    public ApiProxy createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        rulePresenter = new ConfigPresenter(this);
        rulePresenter.loadConfig("AgentRule");
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onInfo(JSONObject info) {
        // Needs the bindings from the view binding in place; a JSON object without "title" yields
        // null from getString, which the TextView displays as empty.
        rule_title_tv.setText(info.getString("title"));
        // Passes the "rule" value and an e_2 wrapping rule_tv to rule_tv.b.
        rule_tv.b(info.getString("rule"), new e_2(rule_tv));

    }

    @Override
    public void onList(JSONArray response) {

    }

    @Override
    public void onInitData() {

    }

    @Override
    public void onError2(int code, String msg) {

    }
}
