/*
 * Binds the five views of one daily-money row onto its holder by id and type, and nulls them again
 * in unbind, which can run only once per binding.
 */
package com.zx.core.code.adapter;

import com.fenberel.android.kuaibang.R;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sysaro.android.zxlib.view.CircleImageView;

public class EverydayMoneyAdapter$EverydayHolder_ViewBinding implements Unbinder {
    /**
     * The holder whose fields are filled, null after unbind.
     */
    public EverydayMoneyAdapter.EverydayHolder target;

    /**
     * A missing or wrongly typed view throws at construction, naming the field.
     */
    public EverydayMoneyAdapter$EverydayHolder_ViewBinding(EverydayMoneyAdapter.EverydayHolder target, View source) {
        this.target = target;

        target.headIv = Utils.findRequiredViewAsType(source, R.id.headIv, "field 'headIv'", CircleImageView.class);
        target.nicknameTv = Utils.findRequiredViewAsType(source, R.id.nickname_tv, "field 'nicknameTv'", TextView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
        target.depictTv = Utils.findRequiredViewAsType(source, R.id.depict_tv, "field 'depictTv'", TextView.class);
    }

    @Override
    public void unbind() {
        // The local copy keeps the holder reachable while this.target is cleared. Calling unbind
        // twice throws.
        EverydayMoneyAdapter.EverydayHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headIv = null;
        target.nicknameTv = null;
        target.titleTv = null;
        target.moneyTv = null;
        target.depictTv = null;
    }
}
