/*
 * Handles the topping dialog for a displayed task: the dialog is dismissed on every click, and for
 * type 2 the parsed amount is sent with the task id to the presenter's updateCount.
 */
package app.task.manage.tab;

import android.app.Dialog;

import app.model.TaskSummary;
import app.ui.base.BaseDialog;
import app.util2.AppUtils;

import com.zx.core.code.dialog.AA_MainPageToppingDialog;

public final class TopDialogClickListener implements BaseDialog.OnDialogClickListener {
    public final TaskManagerFragment fragment;
    public final AA_MainPageToppingDialog toppingDialog;
    public final TaskSummary task;

    public TopDialogClickListener(TaskManagerFragment fragment, AA_MainPageToppingDialog toppingDialog, TaskSummary task) {

        this.fragment = fragment;
        this.toppingDialog = toppingDialog;
        this.task = task;
    }

    @Override
    public void onClick(Dialog mDialog, int type) {
        toppingDialog.dismiss();
        if (type == 2) {
            Integer amount = toppingDialog.parseInputAmount();
            // A null amount shows a toast and sends nothing; because the dialog is already
            // dismissed, the user has to open it again.
            if (amount == null) {
                AppUtils.showToast("请输入正确的时间");
            } else {
                fragment.presenter.updateCount("" + task.getTask().getId(), amount);
            }
        }
    }
}
