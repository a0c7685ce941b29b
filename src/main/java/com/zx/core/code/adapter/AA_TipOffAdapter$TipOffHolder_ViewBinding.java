/*
 * Binds and releases the twelve views of one report-list row. The constructor looks up each view
 * in the row's layout by id, checks its type and stores it on the holder. unbind clears those same
 * fields. The binding keeps the holder in target between the two calls, and unbind may run only
 * once per binding.
 */
package com.zx.core.code.adapter;

import com.fenberel.android.kuaibang.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sysaro.android.zxlib.view.CircleImageView;

public class AA_TipOffAdapter$TipOffHolder_ViewBinding implements Unbinder {
    /**
     * The holder being bound. unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    public AA_TipOffAdapter.TipOffHolder target;

    /**
     * Each lookup is required. If source lacks the id, or the view is not of the given class,
     * findRequiredViewAsType throws, and the quoted field name appears in the error message so the
     * broken field can be traced to the layout.
     */
    public AA_TipOffAdapter$TipOffHolder_ViewBinding(AA_TipOffAdapter.TipOffHolder target, View source) {
        this.target = target;

        target.headIv = Utils.findRequiredViewAsType(source, R.id.headIv, "field 'headIv'", CircleImageView.class);
        target.nicknameTv = Utils.findRequiredViewAsType(source, R.id.nickname_tv, "field 'nicknameTv'", TextView.class);
        target.srcTv = Utils.findRequiredViewAsType(source, R.id.src_tv, "field 'srcTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
        target.stateTv = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'stateTv'", TextView.class);
        // plea, continue_ll and review are container layouts rather than text views. The adapter
        // sets their visibility and click handlers per row.
        target.plea = Utils.findRequiredViewAsType(source, R.id.plea, "field 'plea'", LinearLayout.class);
        target.lookOver_tv = Utils.findRequiredViewAsType(source, R.id.look_over_tv, "field 'lookOver_tv'", TextView.class);
        target.button2_tv = Utils.findRequiredViewAsType(source, R.id.button2_tv, "field 'button2_tv'", TextView.class);
        target.plea_tv = Utils.findRequiredViewAsType(source, R.id.plea_tv, "field 'plea_tv'", TextView.class);
        target.continue_ll = Utils.findRequiredViewAsType(source, R.id.continue_ll, "field 'continue_ll'", LinearLayout.class);
        target.review = Utils.findRequiredViewAsType(source, R.id.review, "field 'review'", LinearLayout.class);
        target.retrial_tips_tv = Utils.findRequiredViewAsType(source, R.id.retrial_tips_tv, "field 'retrial_tips_tv'", TextView.class);
    }

    @Override
    public void unbind() {
        // Reads target into a local before clearing the field, so the holder's views can still be
        // nulled after this binding lets go of it. A second call finds null and throws.
        AA_TipOffAdapter.TipOffHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is nulled here, so the holder stops keeping the
        // row's views reachable. A field added to the constructor must be added here too.
        target.headIv = null;
        target.nicknameTv = null;
        target.srcTv = null;
        target.timeTv = null;
        target.stateTv = null;
        target.plea = null;
        target.lookOver_tv = null;
        target.button2_tv = null;
        target.plea_tv = null;
        target.continue_ll = null;
        target.review = null;
        target.retrial_tips_tv = null;
    }
}
