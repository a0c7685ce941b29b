/*
 * Binds EverydayMoneyActivity's recycler view, refresh layout and empty view into its public
 * fields, and makes the back button finish the activity. unbind clears those fields and the
 * listener, and it throws if called a second time.
 */
package com.zx.core.code.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sysaro.android.zxlib.view.EmptyRecyclerView;
import com.king.zxing.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class EverydayMoneyActivity_ViewBinding implements Unbinder {
    public EverydayMoneyActivity target;

    public View backView;

    public EverydayMoneyActivity_ViewBinding(final EverydayMoneyActivity target, View source) {
        this.target = target;

        View view;
        target.emptyRecyclerView = Utils.findRequiredViewAsType(source, R.id.empty_recycler_view, "field 'emptyRecyclerView'", EmptyRecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        // empty_view is bound as a plain View because the activity only passes it to setEmptyView.
        target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
        view = Utils.findRequiredView(source, R.id.back, "method 'back'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.finish();
            }
        });
    }

    @Override
    public void unbind() {
        EverydayMoneyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.emptyRecyclerView = null;
        target.smartRefreshLayout = null;
        target.emptyView = null;

        // Removing the listener releases the anonymous class that captures the activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
