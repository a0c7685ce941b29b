/*
 * Handles the dialog for changing the withdrawal account. Action 1 checks the typed account; a
 * phone number or any text containing @ shows loading through the presenter's view and subscribes
 * modifyAccount with a PayEmptyCallback on the same presenter. Any other action only closes the
 * dialog.
 */
package app.activity.callback;

import android.text.TextUtils;

import app.net.api.TaskApi;
import app.pay.PayEmptyCallback;
import app.pay.PayPresenter;
import app.pay.PayView;
import app.share.AppHelper;
import app.tag.ui.InputDialog;
import app.net.proxy.ErrorHandler;
import app.util2.AppUtils;
import app.util2.StringUtils;

import com.zx.core.code.activity.WithdrawalActivity;

public class WithdrawConfirmListener implements InputDialog.ActionListener {
    public final WithdrawalActivity activity;
    public final InputDialog dialog;

    public WithdrawConfirmListener(WithdrawalActivity activity, InputDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onAction(int which) {
        if (which == 1) {
            // Empty input returns early, so the dialog stays open for another try.
            if (TextUtils.isEmpty(AppHelper.getTextOrEmpty(dialog.inputEt))) {
                AppUtils.showWarningToast("请先填写新的支付宝账号");
                return;
            }
            String account = AppHelper.getTextOrEmpty(dialog.inputEt);
            //账号需为手机号或邮箱
            if (StringUtils.isPhoneNumber(account) || account.contains("@")) {
                PayPresenter presenter = (PayPresenter) activity.presenter;
                String newAccount = AppHelper.getTextOrEmpty(dialog.inputEt);
                ErrorHandler view = presenter.view;
                if (view != null) {
                    ((PayView) view).showLoading();
                }
                AppUtils.subscribe(((TaskApi) presenter.model).modifyAccount(newAccount), new PayEmptyCallback(presenter));
            } else {
                AppUtils.showWarningToast("请填写正确的支付宝账号");
                return;
            }
        }
        // Reached after a request is sent or for any action other than 1, which closes the dialog
        // without saving.
        dialog.dismiss();
    }
}
