/*
 * Confirm handler on the task details screen: every option cancels the dialog, and only option 2
 * asks the presenter to check the task with the activity's current taskId.
 */
package app.activity.callback;

import app.mvp.submit.SubmitPresenter;
import app.tag.ui.OptionDialog;

import com.zx.core.code.activity.TaskDetailsActivity;

public class TaskDetailsCancelListener implements OptionDialog.OptionListener {
    public final TaskDetailsActivity activity;
    public final OptionDialog dialog;

    public TaskDetailsCancelListener(TaskDetailsActivity activity, OptionDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onOptionClick(int which) {
        dialog.cancel();
        if (which == 2) {
            ((SubmitPresenter) activity.presenter).checkTask(activity.taskId);
        }
    }
}
