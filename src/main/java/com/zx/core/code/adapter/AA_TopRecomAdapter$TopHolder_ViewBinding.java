package com.zx.core.code.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sysaro.android.zxlib.view.CircleImageView;

/**
 * Binds the top-recommend holder. Any missing or mistyped view makes the constructor throw.
 */
public class AA_TopRecomAdapter$TopHolder_ViewBinding implements Unbinder {
    public AA_TopRecomAdapter.TopHolder target;

    public AA_TopRecomAdapter$TopHolder_ViewBinding(AA_TopRecomAdapter.TopHolder target, View source) {
        this.target = target;

        target.headIv = Utils.findRequiredViewAsType(source, 2131296907, "field 'headIv'", CircleImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, 2131297813, "field 'titleTv'", TextView.class);
        target.moneyTv = Utils.findRequiredViewAsType(source, 2131297180, "field 'moneyTv'", TextView.class);
        target.successTv = Utils.findRequiredViewAsType(source, 2131297694, "field 'successTv'", TextView.class);
        target.remainderTv = Utils.findRequiredViewAsType(source, 2131297473, "field 'remainderTv'", TextView.class);
        // the layout must contain this view even though the holder keeps no reference to it
        Utils.findRequiredViewAsType(source, 2131296976, "field 'infoLayout'", LinearLayout.class);
        target.label1 = Utils.findRequiredViewAsType(source, 2131297064, "field 'label1'", TextView.class);
        target.label2 = Utils.findRequiredViewAsType(source, 2131297065, "field 'label2'", TextView.class);
        target.ding_tv = Utils.findRequiredViewAsType(source, 2131296669, "field 'ding_tv'", TextView.class);
        target.bao_tv = Utils.findRequiredViewAsType(source, 2131296415, "field 'bao_tv'", TextView.class);
        // Like infoLayout, this container must be present, but no field keeps it.
        Utils.findRequiredViewAsType(source, 2131297067, "field 'labelLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AA_TopRecomAdapter.TopHolder target = this.target;
        // The binding is single use, and a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the nine kept fields are cleared. The two checked containers were never stored.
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
