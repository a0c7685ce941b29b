/*
 * Handles the reason dialog's buttons on the task check screen. Button 2 needs non-empty input,
 * then submits the current item's task order ID with that text and the dialog's selected media.
 * Button 1 only closes the dialog, and any other button leaves it open.
 */
package app.activity.callback;

import android.app.Dialog;
import android.text.TextUtils;

import app.post.submit.SubmitPresenter;
import app.share.AppHelper;
import app.ui.base.BaseDialog;
import app.util2.AppUtils;

import com.zx.core.code.activity.TaskCheckActivity;
import com.zx.core.code.dialog.AA_ImageTextDialog;

public class ReasonDialogListener implements BaseDialog.OnDialogClickListener {
    public final TaskCheckActivity activity;
    public final AA_ImageTextDialog imageTextDialog;

    public ReasonDialogListener(TaskCheckActivity activity, AA_ImageTextDialog imageTextDialog) {
        this.activity = activity;
        this.imageTextDialog = imageTextDialog;
    }

    @Override
    public void onClick(Dialog dialog, int which) {
        if (which == 2) {
            final String message = AppHelper.getTextOrEmpty(imageTextDialog.inputEt);
            // Returning here keeps the dialog open so the user can still type a reason.
            if (TextUtils.isEmpty(message)) {
                AppUtils.showWarningToast("原因必须要填写哦！");
                return;
            }
            ((SubmitPresenter) activity.presenter).
                    submit(activity.items.get(activity.currentIndex).getTaskOrder().getId() + "", true, message, imageTextDialog.selectedMedia);
        } else if (which != 1) {
            //其他按钮不关闭对话框
            return;
        }
        dialog.dismiss();
    }
}
