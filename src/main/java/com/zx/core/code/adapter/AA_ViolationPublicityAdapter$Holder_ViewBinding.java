/*
 * Binds the six views of a violation-notice row onto its holder and clears them in unbind, which
 * may be called once. Five views are type-checked, while line is fetched as a plain View, so any
 * view class is accepted for it.
 */
package com.zx.core.code.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.king.zxing.R;

public class AA_ViolationPublicityAdapter$Holder_ViewBinding implements Unbinder {
    /**
     * The bound holder. unbind nulls it so a repeated call can be detected.
     */
    public AA_ViolationPublicityAdapter.Holder target;

    /**
     * A missing id or wrong view class makes Utils throw, with the quoted field name in the
     * message.
     */
    public AA_ViolationPublicityAdapter$Holder_ViewBinding(AA_ViolationPublicityAdapter.Holder target, View source) {
        this.target = target;

        target.userTv = Utils.findRequiredViewAsType(source, R.id.user_tv, "field 'userTv'", TextView.class);
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
        target.stateTv = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'stateTv'", TextView.class);
        target.bgLayout = Utils.findRequiredViewAsType(source, R.id.bg_layout, "field 'bgLayout'", ConstraintLayout.class);
        target.date_tv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'date_tv'", TextView.class);
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    }

    @Override
    public void unbind() {
        // Copies target to a local so that clearing this.target first still lets the holder's
        // fields be nulled. A second call throws.
        AA_ViolationPublicityAdapter.Holder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.userTv = null;
        target.contentTv = null;
        target.stateTv = null;
        target.bgLayout = null;
        target.date_tv = null;
        target.line = null;
    }
}
