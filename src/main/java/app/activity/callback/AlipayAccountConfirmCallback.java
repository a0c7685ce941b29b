/*
 * Handles the confirm button of the new-account input dialog. On action 1 it checks the entered
 * text. If the text passes, it shows a loading state on the profile view and subscribes to the
 * account-change request, whose outcome goes to ProfileFailCallback. Any other action only closes
 * the dialog.
 */
package app.activity.callback;

import android.text.TextUtils;

import app.net.api.TaskApi;
import app.settings.profile.ProfileFailCallback;
import app.settings.profile.ProfilePresenter;
import app.settings.profile.ProfileView;
import app.share.AppHelper;
import app.tag.ui.InputDialog;
import app.net.proxy.ErrorHandler;
import app.util2.AppUtils;
import app.util2.StringUtils;

import com.zx.core.code.activity.SettingInfoActivity;

public class AlipayAccountConfirmCallback implements InputDialog.ActionListener {
    public final SettingInfoActivity activity;
    public final InputDialog dialog;

    public AlipayAccountConfirmCallback(SettingInfoActivity activity2, InputDialog inputDialog) {
        this.activity = activity2;
        this.dialog = inputDialog;
    }

    @Override // app.tag.ui.InputDialog.ActionListener
    public void onAction(int i) {
        if (i == 1) {
            // On empty input the method returns before dismiss, so the dialog stays open and the
            // user can correct the entry.
            if (TextUtils.isEmpty(AppHelper.getTextOrEmpty(this.dialog.inputEt))) {
                AppUtils.showToast("请先填写新的支付宝账号");
                return;
            }
            String account = AppHelper.getTextOrEmpty(this.dialog.inputEt);
            // the account must be a phone number or an e-mail address
            if (!StringUtils.isPhoneNumber(account) && !account.contains("@")) {
                AppUtils.showToast("请填写正确的支付宝账号");
                return;
            }
            ProfilePresenter presenter = (ProfilePresenter) this.activity.presenter;
            String newAccount = AppHelper.getTextOrEmpty(this.dialog.inputEt);
            ErrorHandler view = presenter.view;
            // The loading call is skipped when the presenter has no view; the request is
            // subscribed either way.
            if (view != null) {
                ((ProfileView) view).showLoading("正在加载...");
            }
            AppUtils.subscribe(((TaskApi) presenter.model).changeZfbAccount(newAccount), new ProfileFailCallback(presenter));
        }
        this.dialog.dismiss();
    }
}
