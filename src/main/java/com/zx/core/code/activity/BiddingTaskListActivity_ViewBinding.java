/*
 * Binds the refresh layout, the empty-state view and the recycler view into the activity, and
 * wires the back view to finish the activity. unbind clears all of these once.
 */
package com.zx.core.code.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sysaro.android.zxlib.view.EmptyRecyclerView;
import com.king.zxing.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BiddingTaskListActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind. That null is what lets a second unbind be detected.
     */
    public BiddingTaskListActivity target;

    /**
     * Kept so that unbind can detach its listener.
     */
    public View viewBack;

    public BiddingTaskListActivity_ViewBinding(final BiddingTaskListActivity target, View source) {
        this.target = target;

        View view;
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        // Bound as a plain View, because it is only handed to setEmptyView.
        target.layout_empty = Utils.findRequiredView(source, R.id.layout_empty, "field 'layout_empty'");
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EmptyRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'back'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // A tap on back closes the activity without setting any result.
                target.finish();
            }
        });
    }

    @Override
    public void unbind() {
        BiddingTaskListActivity target = this.target;
        // A second unbind throws here instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartRefreshLayout = null;
        target.layout_empty = null;
        target.recyclerView = null;

        // Removes the listener, which holds the target, before the reference is dropped.
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
