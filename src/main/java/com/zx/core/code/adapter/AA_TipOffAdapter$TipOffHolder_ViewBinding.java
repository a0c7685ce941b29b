package com.zx.core.code.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sysaro.android.zxlib.view.CircleImageView;

/**
 * Looks up each holder view by id. findRequiredViewAsType throws when a view is missing or has
 * another type, so the layout and field types must agree.
 */
public class AA_TipOffAdapter$TipOffHolder_ViewBinding implements Unbinder {
    public AA_TipOffAdapter.TipOffHolder target;

    public AA_TipOffAdapter$TipOffHolder_ViewBinding(AA_TipOffAdapter.TipOffHolder target, View source) {
        this.target = target;

        target.headIv = Utils.findRequiredViewAsType(source, 2131296907, "field 'headIv'", CircleImageView.class);
        target.nicknameTv = Utils.findRequiredViewAsType(source, 2131297265, "field 'nicknameTv'", TextView.class);
        target.srcTv = Utils.findRequiredViewAsType(source, 2131297662, "field 'srcTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, 2131297792, "field 'timeTv'", TextView.class);
        target.stateTv = Utils.findRequiredViewAsType(source, 2131297673, "field 'stateTv'", TextView.class);
        target.plea = Utils.findRequiredViewAsType(source, 2131297374, "field 'plea'", LinearLayout.class);
        target.lookOver_tv = Utils.findRequiredViewAsType(source, 2131297133, "field 'lookOver_tv'", TextView.class);
        target.button2_tv = Utils.findRequiredViewAsType(source, 2131296483, "field 'button2_tv'", TextView.class);
        target.plea_tv = Utils.findRequiredViewAsType(source, 2131297375, "field 'plea_tv'", TextView.class);
        target.continue_ll = Utils.findRequiredViewAsType(source, 2131296599, "field 'continue_ll'", LinearLayout.class);
        target.review = Utils.findRequiredViewAsType(source, 2131297490, "field 'review'", LinearLayout.class);
        target.retrial_tips_tv = Utils.findRequiredViewAsType(source, 2131297488, "field 'retrial_tips_tv'", TextView.class);
    }

    @Override
    public void unbind() {
        // unbind may run only once. A second call finds target null and throws
        // IllegalStateException.
        AA_TipOffAdapter.TipOffHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding drops its own reference before clearing fields, so it no longer holds the
        // holder.
        this.target = null;

        // After this every view field is null, and the holder must not touch its views again.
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
