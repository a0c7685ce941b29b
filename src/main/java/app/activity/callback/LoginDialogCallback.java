/*
 * Ignores the result object and opens an AppealDialog on the login screen passed to its
 * constructor.
 */
package app.activity.callback;

import com.zx.core.code.activity.LoginActivity;

import app.net.callback.ResultListener;
import app.tag.ui.AppealDialog;

public final class LoginDialogCallback implements ResultListener {
    public final LoginActivity activity;

    public LoginDialogCallback(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void onResult(Object obj) {
        new AppealDialog(this.activity).show();
    }
}
