/*
 * Confirm handler for entering an inviter: every option cancels the dialog, and only option 2
 * parses the stored inviter ID and passes it to the presenter's loadStatus.
 */
package app.activity.callback;

import app.status.load.StatusPresenter;
import app.tag.ui.OptionDialog;
import app.util2.AppUtils;

import com.zx.core.code.activity.MyInviterActivity;

public class InviterConfirmListener implements OptionDialog.OptionListener {
    public final MyInviterActivity activity;
    public final OptionDialog dialog;
    public final String inviterId;

    public InviterConfirmListener(MyInviterActivity activity, OptionDialog dialog, String inviterId) {
        this.activity = activity;
        this.dialog = dialog;
        this.inviterId = inviterId;
    }

    @Override
    public void onOptionClick(int which) {
        dialog.cancel();
        if (which == 2) {
            try {
                // Empty text, non-numeric text such as "abc", or a value beyond int range makes
                // parseInt throw, and the warning toast is shown instead.
                int id = Integer.parseInt(inviterId);
                ((StatusPresenter) activity.presenter).loadStatus(id);
            } catch (Exception e) {
                AppUtils.showWarningToast("请输入正确的邀请人ID！");
            }
        }
    }
}
