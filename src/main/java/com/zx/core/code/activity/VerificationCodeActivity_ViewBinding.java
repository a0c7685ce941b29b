/*
 * Binds VerificationCodeActivity's three view fields by id from the source view, and unbind sets
 * them back to null.
 */
package com.zx.core.code.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenberel.android.kuaibang.R;

public class VerificationCodeActivity_ViewBinding implements Unbinder {
    public VerificationCodeActivity target;

    public VerificationCodeActivity_ViewBinding(VerificationCodeActivity target, View source) {
        this.target = target;

        // ButterKnife's findRequiredViewAsType throws if the id is missing from the layout or the
        // view is not of the given type.
        target.getcode_tv = Utils.findRequiredViewAsType(source, R.id.getcode_tv, "field 'getcode_tv'", TextView.class);
        target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
        target.tel_tv = Utils.findRequiredViewAsType(source, R.id.tel_tv, "field 'tel_tv'", TextView.class);
    }

    @Override
    public void unbind() {
        VerificationCodeActivity target = this.target;
        // A second call to unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.getcode_tv = null;
        target.et_code = null;
        target.tel_tv = null;
    }
}
