/*
 * Binds MoneyBalanceActivity's list, empty view, refresh layout and balance text, and attaches
 * debounced click handlers to back, change_layout and withdrawal_layout. Back just finishes.
 * change_layout opens an OptionDialog asking whether to move all task money into the reward
 * balance, and MoneyBalanceCancelListener acts on the answer. withdrawal_layout starts
 * WithdrawalActivity with type 1. unbind clears the activity's fields and detaches each listener,
 * and throws if called a second time.
 */
package com.zx.core.code.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.activity.callback.MoneyBalanceCancelListener;
import app.tag.ui.OptionDialog;

import com.sysaro.android.zxlib.view.LoadMoreListView;
import com.king.zxing.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MoneyBalanceActivity_ViewBinding implements Unbinder {
    public MoneyBalanceActivity activity;

    /**
     * Each clicked view is kept here so unbind can detach its listener.
     */
    public View back;
    public View change_layout;
    public View withdrawal_layout;

    public MoneyBalanceActivity_ViewBinding(MoneyBalanceActivity activity, View source) {
        this.activity = activity;
        activity.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", LoadMoreListView.class);
        // layout_empty is taken as a plain View, since it is only passed to setEmptyView.
        activity.layout_empty = Utils.findRequiredView(source, R.id.layout_empty, "field 'layout_empty'");
        activity.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        activity.balance_tv = Utils.findRequiredViewAsType(source, R.id.balance_tv, "field 'balance_tv'", TextView.class);

        // One local is reused for each lookup. The field assignment right after each lookup is
        // what unbind later relies on.
        View view;
        view = Utils.findRequiredView(source, R.id.back, "method 'back'");
        back = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.finish();
            }
        });
        view = Utils.findRequiredView(source, R.id.change_layout, "method 'change_layout'");
        change_layout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                OptionDialog optionDialog = new OptionDialog(activity);
                // The dialog's widgets are set directly before show; the message is centred
                // because it spans two lines.
                optionDialog.titleTv.setText("提示");
                optionDialog.messageTv.setGravity(Gravity.CENTER);
                optionDialog.messageTv.setText("全部任务金额都将转为悬赏余额，\n确认转入？");
                optionDialog.listener = new MoneyBalanceCancelListener(activity, optionDialog);
                optionDialog.show();
            }
        });
        view = Utils.findRequiredView(source, R.id.withdrawal_layout, "method 'withdrawal_layout'");
        withdrawal_layout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                Intent intent = new Intent(activity, WithdrawalActivity.class);
                // MoneyRewardActivity's binding passes 2 instead, so this value is what separates
                // the two balance screens for WithdrawalActivity.
                intent.putExtra("type", 1);
                activity.startActivity(intent);

            }
        });
    }

    @Override
    public void unbind() {
        MoneyBalanceActivity activity = this.activity;
        // Throws on a repeated call, because the first call set activity to null.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        activity.listView = null;
        activity.layout_empty = null;
        activity.refreshLayout = null;
        activity.balance_tv = null;
        back.setOnClickListener(null);
        back = null;
        change_layout.setOnClickListener(null);
        change_layout = null;
        withdrawal_layout.setOnClickListener(null);
        withdrawal_layout = null;
    }
}
