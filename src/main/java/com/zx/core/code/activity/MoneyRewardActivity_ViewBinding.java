/*
 * Binds MoneyRewardActivity's list, empty view, refresh layout and balance text, and attaches
 * debounced click handlers for back, recharge and withdrawal. Back finishes the activity.
 * recharge_layout hands off to AppHelper.openRecharge with 2, null and true. withdrawal_layout
 * starts WithdrawalActivity with type 2. unbind clears the injected fields, detaches the three
 * listeners, and throws if the bindings were already cleared.
 */
package com.zx.core.code.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.share.AppHelper;

import com.sysaro.android.zxlib.view.LoadMoreListView;
import com.king.zxing.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * MoneyRewardをバインディングする
 */
public class MoneyRewardActivity_ViewBinding implements Unbinder {
    public MoneyRewardActivity activity;

    /**
     * These hold the back, recharge_layout and withdrawal_layout views respectively, so unbind can
     * remove their listeners.
     */
    public View exit_money_reward;
    public View enter_recharge_layout;
    public View enter_withdraw_layout;

    public MoneyRewardActivity_ViewBinding(MoneyRewardActivity activity, View source) {
        this.activity = activity;
        activity.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'",
                LoadMoreListView.class);
        activity.layout_empty = Utils.findRequiredView(source, R.id.layout_empty,
                "field 'layout_empty'");
        activity.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout,
                "field 'refreshLayout'", SmartRefreshLayout.class);
        activity.balance_tv =
                Utils.findRequiredViewAsType(source, R.id.balance_tv, "field 'balance_tv'",
                        TextView.class);

        // A single local is reused for the three lookups; each result is copied into its field
        // before the listener is set.
        View view;
        view = Utils.findRequiredView(source, R.id.back, "method 'back'");
        exit_money_reward = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a double tap does not finish or start an activity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.finish();
            }
        });
        view = Utils.findRequiredView(source, R.id.recharge_layout, "method 'recharge_layout'");
        enter_recharge_layout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                AppHelper.openRecharge(activity, 2,
                        null, true);
            }
        });
        view = Utils.findRequiredView(source, R.id.withdrawal_layout, "method 'withdrawal_layout'");
        enter_withdraw_layout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                Intent intent = new Intent(activity, WithdrawalActivity.class);
                // Type 2 distinguishes this screen from MoneyBalanceActivity's, which opens
                // WithdrawalActivity with 1.
                intent.putExtra("type", 2);
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public void unbind() {

        MoneyRewardActivity activity = this.activity;
        // Throws on a repeated unbind, since the first call set activity to null.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        activity.listView = null;
        activity.layout_empty = null;
        activity.refreshLayout = null;
        activity.balance_tv = null;
        // Each listener is removed before its field is nulled, as the field is the only reference
        // this binding keeps to that view.
        exit_money_reward.setOnClickListener(null);
        exit_money_reward = null;
        enter_recharge_layout.setOnClickListener(null);
        enter_recharge_layout = null;
        enter_withdraw_layout.setOnClickListener(null);
        enter_withdraw_layout = null;
    }
}
