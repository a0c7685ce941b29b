/*
 * Handles the topping dialog for a task in the stopped-task tab: every click dismisses the dialog,
 * and type 2 parses the amount and passes it with the task id to the presenter's updateCount.
 */
package app.task.manage.tab;

import android.app.Dialog;

import app.model.TaskSummary;
import app.ui.base.BaseDialog;
import app.util2.AppUtils;

import com.zx.core.code.dialog.AA_MainPageToppingDialog;

public final class TopTaskClickListener implements BaseDialog.OnDialogClickListener {
    public final TaskStopFragment fragment;
    public final AA_MainPageToppingDialog toppingDialog;
    public final TaskSummary task;

    public TopTaskClickListener(TaskStopFragment fragment, AA_MainPageToppingDialog toppingDialog, TaskSummary task) {

        this.fragment = fragment;
        this.toppingDialog = toppingDialog;
        this.task = task;
    }

    @Override
    public void onClick(Dialog mDialog, int type) {
        toppingDialog.dismiss();
        if (type == 2) {
            Integer amount = toppingDialog.parseInputAmount();
            // When parsing yields null, only a toast appears and no request is made; the dialog is
            // already closed, so the user must reopen it.
            if (amount == null) {
                AppUtils.showToast("请输入正确的时间");
            } else {
                fragment.presenter.updateCount("" + task.getTask().getId(), amount);
            }
        }
    }
}
