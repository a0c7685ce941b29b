/*
 * Receives the outcome of a verification started from ModifyRealNameActivity. Every outcome first
 * starts that activity again. On success the real-name data is submitted, and on failure or error
 * the message is shown and the progress dialog is closed.
 */
package app.account.verify;

import android.content.Intent;

import app.presenter.common.AdvancedAuthPresenter;
import app.util2.AppUtils;
import app.verify.callback.VerifyCallback;
import app.widget.dialog.ProgressDialog;

import com.zx.core.code.v2.activity.ModifyRealNameActivity;

public final class ModifyRealNameCallback implements VerifyCallback {
    public final ModifyRealNameActivity activity;

    @Override
    public final void onSuccess() {
        this.activity.startActivity(new Intent(this.activity, ModifyRealNameActivity.class));
        // Submission uses the token, real name and ID card stored on the activity, and it is
        // skipped when no presenter is attached. The progress dialog is not cancelled on this
        // path.
        AdvancedAuthPresenter authPresenter = (AdvancedAuthPresenter) this.activity.presenter;
        if (authPresenter != null) {
            authPresenter.submitRealName("YOUR_VERIFY_APP_KEY", this.activity.token, this.activity.realName, this.activity.idCard);
        }
    }

    @Override
    public final void onError(String message) {
        // onError and onFail behave the same: the message appears as an error toast, and the
        // progress dialog is cancelled if it exists.
        this.activity.startActivity(new Intent(this.activity, ModifyRealNameActivity.class));
        AppUtils.showErrorToast(message);
        ProgressDialog progressDialog = this.activity.progressDialog;
        if (progressDialog != null) {
            progressDialog.cancel();
        }
    }

    public ModifyRealNameCallback(ModifyRealNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFail(String message) {
        this.activity.startActivity(new Intent(this.activity, ModifyRealNameActivity.class));
        AppUtils.showErrorToast(message);
        ProgressDialog progressDialog = this.activity.progressDialog;
        if (progressDialog != null) {
            progressDialog.cancel();
        }
    }
}
