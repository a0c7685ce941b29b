/*
 * Copies the screen's refresh layout and recycler view from the inflated layout into the
 * activity's fields, and makes the back view finish the activity. unbind reverses each of these
 * steps and may run only once.
 */
package com.zx.core.code.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sysaro.android.zxlib.view.EmptyRecyclerView;
import com.king.zxing.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BiddingMoreActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind. That null is how a second unbind is detected.
     */
    public BiddingMoreActivity target;

    /**
     * Kept so that unbind can remove the click listener it attached.
     */
    public View viewBack;

    public BiddingMoreActivity_ViewBinding(final BiddingMoreActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails if the view is missing or has the wrong type.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EmptyRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'back'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Any tap on the back view simply closes the activity.
                target.finish();
            }
        });
    }

    @Override
    public void unbind() {
        BiddingMoreActivity target = this.target;
        // A second unbind throws here instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartRefreshLayout = null;
        target.recyclerView = null;

        // Removes the listener, which holds the target, before dropping the view reference.
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
