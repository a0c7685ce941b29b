package app.account.verify;

import android.content.Intent;

import app.presenter.common.AdvancedAuthPresenter;
import app.util2.AppUtils;
import app.verify.callback.VerifyCallback;
import app.widget.dialog.ProgressDialog;

import com.zx.core.code.v2.activity.ModifyRealNameActivity;

/**
 * Handles the result of the verification started from ModifyRealNameActivity. Every outcome starts
 * ModifyRealNameActivity again.
 */
public final class ModifyRealNameCallback implements VerifyCallback {
    public final ModifyRealNameActivity.AuthTokenConsumer outer;

    @Override
    public final void onSuccess() {
        this.outer.activity.startActivity(new Intent(this.outer.activity, ModifyRealNameActivity.class));
        AdvancedAuthPresenter v2AuthPresenter = (AdvancedAuthPresenter) this.outer.activity.presenter;
        if (v2AuthPresenter != null) {
            // Sends the token with the name and ID number. With no presenter nothing is sent, and
            // this path never cancels the progress dialog.
            v2AuthPresenter.submitRealName("YOUR_VERIFY_APP_KEY", this.outer.authToken, this.outer.activity.realName, this.outer.activity.idcard);
        }
    }

    @Override
    public final void onError(String str) {
        this.outer.activity.startActivity(new Intent(this.outer.activity, ModifyRealNameActivity.class));
        // onError and onFail behave the same: show the message, then cancel the progress dialog if
        // there is one.
        AppUtils.showErrorToast(str);
        ProgressDialog progressDialog = this.outer.activity.progressDialog;
        if (progressDialog != null) {
            progressDialog.cancel();
        }
    }

    public ModifyRealNameCallback(ModifyRealNameActivity.AuthTokenConsumer authTokenConsumer) {
        this.outer = authTokenConsumer;
    }

    @Override
    public final void onFail(String str) {
        this.outer.activity.startActivity(new Intent(this.outer.activity, ModifyRealNameActivity.class));
        AppUtils.showErrorToast(str);
        ProgressDialog progressDialog = this.outer.activity.progressDialog;
        if (progressDialog != null) {
            progressDialog.cancel();
        }
    }
}
