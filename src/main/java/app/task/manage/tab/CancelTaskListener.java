/*
 * Handles the choice in the refresh confirmation dialog for a displayed task: the dialog is always
 * dismissed, and only option 2 passes the task id, as a string, to the presenter's removeItem.
 */
package app.task.manage.tab;

import app.model.TaskSummary;
import app.tag.ui.OptionDialog;

public final class CancelTaskListener implements OptionDialog.OptionListener {
    public final TaskManagerFragment fragment;
    public final OptionDialog dialog;
    public final TaskSummary task;

    public CancelTaskListener(TaskManagerFragment fragment, OptionDialog dialog, TaskSummary task) {

        this.fragment = fragment;
        this.dialog = dialog;
        this.task = task;
    }

    @Override
    public void onOptionClick(int type) {
        dialog.dismiss();
        if (type == 2) {
            fragment.presenter.removeItem("" + task.getTask().getId());
        }
    }
}
