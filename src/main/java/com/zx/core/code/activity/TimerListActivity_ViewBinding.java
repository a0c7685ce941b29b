/*
 * Finds TimerListActivity's views by id, attaches its two click actions, and clears them again in
 * unbind. The add button picks an editor from target.timerType: type 1 opens SettingTimerActivity
 * with the task id and type, and type 2 opens SettingAutoRefreshTimerActivity and also passes the
 * current timerList. Both use request code 658. The back button finishes the activity.
 */
package com.zx.core.code.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.king.zxing.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

// 计时器列表（定时置顶 / 自动刷新）
public class TimerListActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the binding as cleared.
     */
    public TimerListActivity target;

    /**
     * Kept so unbind can remove the click listeners set here.
     */
    public View addMainTopView;
    public View viewBack;

    public TimerListActivity_ViewBinding(final TimerListActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails when the view is absent or has another type; the string names
        // the field in that error.
        target.swipeMenuRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_menu_recycler_view, "field 'swipeMenuRecyclerView'", SwipeRecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.add_main_top, "method 'addMainTop'");
        addMainTopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Read at click time, so the type set in initView decides; any other type does
                // nothing.
                if (target.timerType == 1) {
                    Intent intent = new Intent(target, SettingTimerActivity.class);
                    intent.putExtra("taskId", target.taskId);
                    intent.putExtra("timerType", target.timerType);
                    target.startActivityForResult(intent, 658);
                } else if (target.timerType == 2) {
                    Intent intent = new Intent(target, SettingAutoRefreshTimerActivity.class);
                    intent.putExtra("taskId", target.taskId);
                    intent.putExtra("timerType", target.timerType);
                    // Only this branch sends the current list, as an ArrayList extra.
                    intent.putExtra("timerList", target.timerList);
                    target.startActivityForResult(intent, 658);
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "method 'back'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.finish();
            }
        });
    }

    @Override
    public void unbind() {
        TimerListActivity target = this.target;
        // A second unbind throws, because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeMenuRecyclerView = null;
        target.swipeRefreshLayout = null;
        target.title_tv = null;

        addMainTopView.setOnClickListener(null);
        addMainTopView = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
