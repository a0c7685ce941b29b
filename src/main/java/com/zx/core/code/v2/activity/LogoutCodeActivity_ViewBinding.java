/*
 * Binds LogoutCodeActivity's four annotated view fields: the constructor looks up each required
 * view by id inside the given root and casts it to its field type, and unbind clears those fields
 * and the target. A second unbind finds the target already null and throws IllegalStateException.
 */
package com.zx.core.code.v2.activity;

import com.fenberel.android.kuaibang.R;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LogoutCodeActivity_ViewBinding implements Unbinder {
    public LogoutCodeActivity target;

    public LogoutCodeActivity_ViewBinding(LogoutCodeActivity logoutCodeActivity, View view) {
        this.target = logoutCodeActivity;
        // ButterKnife fails here, with a message naming the field, when the view is missing or of
        // the wrong type.
        logoutCodeActivity.getcode_tv = (TextView) Utils.findRequiredViewAsType(view, R.id.getcode_tv, "field 'getcode_tv'", TextView.class);
        logoutCodeActivity.et_code = (EditText) Utils.findRequiredViewAsType(view, R.id.et_code, "field 'et_code'", EditText.class);
        logoutCodeActivity.tel_tv = (TextView) Utils.findRequiredViewAsType(view, R.id.tel_tv, "field 'tel_tv'", TextView.class);
        logoutCodeActivity.confirm_tv = (TextView) Utils.findRequiredViewAsType(view, R.id.confirm_tv, "field 'confirm_tv'", TextView.class);
    }

    @Override
    public void unbind() {
        LogoutCodeActivity logoutCodeActivity = this.target;
        if (logoutCodeActivity != null) {
            // Clearing target first is what makes a repeated unbind reach the exception.
            this.target = null;
            logoutCodeActivity.getcode_tv = null;
            logoutCodeActivity.et_code = null;
            logoutCodeActivity.tel_tv = null;
            logoutCodeActivity.confirm_tv = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
