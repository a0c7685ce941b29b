/*
 * Ignores the result object and shows an AppealDialog over the login-account screen it was created
 * with.
 */
package app.activity.callback;

import com.zx.core.code.activity.LoginAccountActivity;

import app.net.callback.ResultListener;
import app.tag.ui.AppealDialog;

public final class LoginAccountDialogCallback implements ResultListener {
    public final LoginAccountActivity activity;

    public LoginAccountDialogCallback(LoginAccountActivity loginAccountActivity) {
        this.activity = loginAccountActivity;
    }

    @Override
    public final void onResult(Object obj) {
        new AppealDialog(this.activity).show();
    }
}
