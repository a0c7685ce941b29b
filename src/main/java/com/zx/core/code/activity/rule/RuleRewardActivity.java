/*
 * Shows the invitation reward rules, with an activity period built from the current month.
 * onCreate binds the rule1 field through ButterKnife after super.onCreate, and initView writes one
 * rule line into it.
 */
package com.zx.core.code.activity.rule;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.net.proxy.ApiProxy;

import com.king.zxing.R;
import com.zx.core.code.activity.BaseActivity;

import java.util.Calendar;

/**
 * 邀请奖励
 */
public class RuleRewardActivity extends BaseActivity {

    @BindView(R.id.rule1)
    public TextView rule1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public ApiProxy createPresenter() {
        return null;
    }

    @Override
    public void onInitData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_reward_rule;
    }

    @Override
    public void initView() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the +1. getActualMaximum gives the month's last day,
        // so in April the period reads "4.1-4.30" and in a leap-year February "2.1-2.29".
        String org = "一、推广奖励规则，活动时间内(" + (calendar.get(Calendar.MONTH) + 1) + ".1-" + (calendar.get(Calendar.MONTH) + 1) + "." +
                calendar.getActualMaximum(Calendar.DAY_OF_MONTH) + ")邀请的好友一级二级完成任务总金额对应阶梯奖励";
        rule1.setText(org);


    }

    @Override
    public void initListener() {

    }
}
