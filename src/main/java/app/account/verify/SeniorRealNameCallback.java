/*
 * Handles the result of the verification that SeniorRealNameAuthListener starts. Every outcome
 * first starts V2SeniorRealNameActivity again. On success, the activity's real name and ID number
 * are sent with the token through the presenter's UserApi, and PayResultCallback receives the same
 * values to handle the response. On error or failure, the message is shown and the progress dialog
 * is closed.
 */
package app.account.verify;

import android.content.Intent;

import app.presenter.common.PayPresenter;
import app.presenter.common.PayResultCallback;
import app.user.api.UserApi;
import app.util2.AppUtils;
import app.verify.callback.VerifyCallback;
import app.widget.dialog.ProgressDialog;

import com.zx.core.code.v2.activity.V2SeniorRealNameActivity;

public final class SeniorRealNameCallback implements VerifyCallback {
    /**
     * This is the listener that created the callback. Its activity supplies the presenter, the
     * form values and the progress dialog.
     */
    public final SeniorRealNameAuthListener outer;
    /**
     * This is the code that was passed to onCode, and it is reused as the token for
     * verifyRealName.
     */
    public final String authToken;

    @Override
    public final void onSuccess() {
        this.outer.activity.startActivity(new Intent(this.outer.activity, V2SeniorRealNameActivity.class));
        V2SeniorRealNameActivity activity = this.outer.activity;
        PayPresenter payPresenter = (PayPresenter) activity.presenter;
        // The request is skipped without any feedback if the presenter or its api is null, and on
        // that path the progress dialog stays open.
        if (payPresenter != null) {
            String appKey = "YOUR_VERIFY_APP_KEY";
            UserApi api = payPresenter.api;
            if (api != null) {
                AppUtils.subscribe(api.verifyRealName(appKey, this.authToken, activity.realName, activity.idCardNumber),
                        new PayResultCallback(payPresenter, appKey, this.authToken, activity.realName, activity.idCardNumber));
            }
        }
    }

    @Override
    public final void onError(String message) {
        // onError and onFail do the same thing: they show the message as an error toast and cancel
        // the progress dialog if it exists.
        this.outer.activity.startActivity(new Intent(this.outer.activity, V2SeniorRealNameActivity.class));
        AppUtils.showErrorToast(message);
        ProgressDialog progressDialog = this.outer.activity.progressDialog;
        if (progressDialog != null) {
            progressDialog.cancel();
        }
    }

    public SeniorRealNameCallback(SeniorRealNameAuthListener seniorRealNameAuthListener, String authToken) {
        this.outer = seniorRealNameAuthListener;
        this.authToken = authToken;
    }

    @Override
    public final void onFail(String message) {
        this.outer.activity.startActivity(new Intent(this.outer.activity, V2SeniorRealNameActivity.class));
        AppUtils.showErrorToast(message);
        ProgressDialog progressDialog = this.outer.activity.progressDialog;
        if (progressDialog != null) {
            progressDialog.cancel();
        }
    }
}
