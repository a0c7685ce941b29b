/*
 * Handles SMS-code events for the senior real-name screen. onCode asks for camera and storage
 * permissions. If they are granted, it starts verification through CommonUtils.startVerify with
 * the code as the token and a SeniorRealNameCallback for the result. onSent and onError2 end the
 * flow: they close the progress dialog and show a success or an error toast.
 */
package app.account.verify;

import app.text.MsgUtils;
import app.ranking.view.SmsView;
import app.util2.AppUtils;
import app.common.CommonUtils;
import app.widget.dialog.ProgressDialog;

import com.luck.picture.lib.permissions.RxPermissions;
import com.zx.core.code.v2.activity.V2SeniorRealNameActivity;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class SeniorRealNameAuthListener implements SmsView {
    public final V2SeniorRealNameActivity activity;

    @Override
    public final void onCode(String code) {
        new RxPermissions(this.activity).request("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE").subscribe(new Consumer() {
            @Override
            public void accept(Object obj) {
                // The permission request emits a Boolean. When it is false, no verification starts
                // and only a warning toast is shown.
                Boolean granted = (Boolean) obj;
                Intrinsics.checkNotNullExpressionValue(granted, "it");
                if (granted) {
                    CommonUtils.startVerify(SeniorRealNameAuthListener.this.activity, code, new SeniorRealNameCallback(SeniorRealNameAuthListener.this, code));
                } else {
                    AppUtils.showWarningToast("没有获取到相机权限！无法进行认证！");
                }
            }
        });
    }

    @Override
    public final void onSent() {
        ProgressDialog progressDialog = this.activity.progressDialog;
        if (progressDialog != null) {
            progressDialog.cancel();
        }
        AppUtils.showSuccessToast("验证成功！");
        // A REQUEST_USER_UPDATE event with a null payload is posted on the default EventBus after
        // the success toast.
        MsgUtils.postEvent("REQUEST_USER_UPDATE", null, org.greenrobot.eventbus.EventBus.getDefault());
    }

    @Override
    public final void onError2(int code, String message) {
        ProgressDialog progressDialog = this.activity.progressDialog;
        if (progressDialog != null) {
            progressDialog.cancel();
        }
        // The error code is not used, and a null message shows no toast.
        if (message != null) {
            AppUtils.showErrorToast(message);
        }
    }

    public SeniorRealNameAuthListener(V2SeniorRealNameActivity v2SeniorRealNameActivity) {
        this.activity = v2SeniorRealNameActivity;
    }
}
