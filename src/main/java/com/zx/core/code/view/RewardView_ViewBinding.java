/*
 * Binding for RewardView: the constructor fills its two text fields from the inflated layout, and
 * unbind clears them.
 */
package com.zx.core.code.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenberel.android.kuaibang.R;

public class RewardView_ViewBinding implements Unbinder {
    public RewardView target;

    public RewardView_ViewBinding(RewardView target, View source) {
        this.target = target;

        // If the view is missing or of another type, the lookup throws with the field named in the
        // message.
        target.topTv = Utils.findRequiredViewAsType(source, R.id.top_tv, "field 'topTv'", TextView.class);
        target.bottomTv = Utils.findRequiredViewAsType(source, R.id.bottom_tv, "field 'bottomTv'", TextView.class);
    }

    @Override
    public void unbind() {
        RewardView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any second unbind call throw.
        this.target = null;

        target.topTv = null;
        target.bottomTv = null;
    }
}
