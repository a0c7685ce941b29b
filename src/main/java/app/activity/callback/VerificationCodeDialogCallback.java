/*
 * Ignores the result object and shows an AppealDialog over the verification-code screen passed in
 * at construction.
 */
package app.activity.callback;

import com.zx.core.code.activity.VerificationCodeActivity;

import app.net.callback.ResultListener;
import app.tag.ui.AppealDialog;

public final class VerificationCodeDialogCallback implements ResultListener {
    public final VerificationCodeActivity activity;

    public VerificationCodeDialogCallback(VerificationCodeActivity verificationCodeActivity) {
        this.activity = verificationCodeActivity;
    }

    @Override
    public final void onResult(Object obj) {
        new AppealDialog(this.activity).show();
    }
}
