/*
 * Binds the nine retained views of a recommended-task row onto its holder and releases them in
 * unbind. The constructor also requires info_layout and label_layout to exist but discards the
 * results, so unbind has nothing to clear for them. unbind may run only once, and the nulled
 * target marks it as done.
 */
package com.zx.core.code.adapter;

import com.fenberel.android.kuaibang.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sysaro.android.zxlib.view.CircleImageView;

public class AA_TopRecomAdapter$TopHolder_ViewBinding implements Unbinder {
    /**
     * Held between construction and unbind, and null afterwards.
     */
    public AA_TopRecomAdapter.TopHolder target;

    /**
     * Any id missing from source, or of the wrong view class, makes findRequiredViewAsType throw
     * with the field name in the message. A layout edit that drops a view therefore fails at bind
     * time rather than on first use.
     */
    public AA_TopRecomAdapter$TopHolder_ViewBinding(AA_TopRecomAdapter.TopHolder target, View source) {
        this.target = target;

        target.headIv = Utils.findRequiredViewAsType(source, R.id.headIv, "field 'headIv'", CircleImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
        target.successTv = Utils.findRequiredViewAsType(source, R.id.success_tv, "field 'successTv'", TextView.class);
        target.remainderTv = Utils.findRequiredViewAsType(source, R.id.remainder_tv, "field 'remainderTv'", TextView.class);
        // the layout must contain this view even though the holder keeps no reference to it
        Utils.findRequiredViewAsType(source, R.id.info_layout, "field 'infoLayout'", LinearLayout.class);
        target.label1 = Utils.findRequiredViewAsType(source, R.id.label1, "field 'label1'", TextView.class);
        target.label2 = Utils.findRequiredViewAsType(source, R.id.label2, "field 'label2'", TextView.class);
        target.ding_tv = Utils.findRequiredViewAsType(source, R.id.ding_tv, "field 'ding_tv'", TextView.class);
        target.bao_tv = Utils.findRequiredViewAsType(source, R.id.bao_tv, "field 'bao_tv'", TextView.class);
        // Same presence-only check as info_layout, applied to the label container.
        Utils.findRequiredViewAsType(source, R.id.label_layout, "field 'labelLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The local copy lets the fields be cleared after target is reset. A repeated call throws
        // because target is already null.
        AA_TopRecomAdapter.TopHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the nine stored fields are cleared, matching the assignments in the constructor.
        target.headIv = null;
        target.titleTv = null;
        target.moneyTv = null;
        target.successTv = null;
        target.remainderTv = null;
        target.label1 = null;
        target.label2 = null;
        target.ding_tv = null;
        target.bao_tv = null;
    }
}
