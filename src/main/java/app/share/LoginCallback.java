/*
 * Handles the result of a login request for the activity held by an AppHelper.ActivityHolder.
 * Errors are shown in a way that depends on their code. A non-null account is saved, IM login is
 * requested and MainActivity is started. After that the one-key login session's listener fields
 * are cleared and two EventBus events announce the login.
 */
package app.share;

import android.content.Intent;
import android.widget.TextView;

import app.im.login.ImManager;
import app.model.UserAccount;
import app.ranking.view.PayResultView;
import app.util2.AppUtils;

import com.fenberel.android.kuaibang.App;
import com.zx.core.code.activity.MainActivity;
import com.zx.core.code.dialog.InfoDialog;

public class LoginCallback implements PayResultView {
    public final AppHelper.ActivityHolder host;

    public LoginCallback(AppHelper.ActivityHolder activity) {
        this.host = activity;
    }

    @Override
    public void onError2(int code, String message) {
        // Code -2 opens the ban dialog on the top activity, whose callbacks either open an appeal
        // dialog or do nothing. Code 601 shows the message in an InfoDialog titled "提示" on the
        // holder's activity. Any other code, for example 500, only shows a toast.
        switch (code) {
            case -2:
                AppUtils.showBanDialog(AppUtils.getTopActivity(), message,
                        ShowDialogCallback.instance, EmptyCallback.instance);
                break;
            case 601:
                InfoDialog dialog = new InfoDialog(host.activity);
                TextView titleView = dialog.title_tv;
                // Each TextView is null-checked before use, so the dialog is still shown if one of
                // them is missing.
                if (titleView != null) {
                    titleView.setText("提示");
                }
                TextView contentView = dialog.content_tv;
                if (contentView != null) {
                    contentView.setText(message);
                }
                dialog.show();
                break;
            default:
                AppUtils.showToast(message);
                break;
        }
        c.f.b.a.b().c(false);
    }

    @Override
    public void onPayResult(UserAccount userAccount) {
        // A null account does nothing at all: nothing is saved, there is no navigation and no
        // event is posted.
        if (userAccount != null) {
            App.saveUserInfo(userAccount);
            App.saveUuid(userAccount.getUuid());
            ImManager.getInstance().requestImLogin();
            host.activity.startActivity(new Intent(host.activity, MainActivity.class));
            c.f.b.a.b().a();
            //移除一键登录的所有监听
            c.f.b.e.h_2 session = c.f.b.e.h_2.a();
            c.b.c.a.a.c.b.j0("ProcessShanYanLogger", "removeAllListener");
            session.a_4 = null;
            session.b_3 = null;
            session.c_4 = null;
            session.d_3 = null;
            session.e = null;
            // LOGIN_SUCCESS is posted before REQUEST_BIND_INVITE_CODE, and both come after the
            // session fields are cleared.
            org.greenrobot.eventbus.EventBus.getDefault()
                    .post(new KeyValue("LOGIN_SUCCESS", 4));
            org.greenrobot.eventbus.EventBus.getDefault()
                    .post(new KeyValue("REQUEST_BIND_INVITE_CODE", null));
        }
    }
}
