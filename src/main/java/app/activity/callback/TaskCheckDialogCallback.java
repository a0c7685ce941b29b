/*
 * Closes the dialog and, only for option 2, submits through the SubmitPresenter the order id of
 * the item at currentIndex.
 */
package app.activity.callback;

import app.post.submit.SubmitPresenter;
import app.tag.ui.OptionDialog;

import com.zx.core.code.activity.TaskCheckActivity;

public final class TaskCheckDialogCallback implements OptionDialog.OptionListener {
    public final TaskCheckActivity activity;
    public final OptionDialog dialog;

    public TaskCheckDialogCallback(TaskCheckActivity taskCheckActivity, OptionDialog optionDialog) {
        this.activity = taskCheckActivity;
        this.dialog = optionDialog;
    }

    @Override
    public final void onOptionClick(int i) {
        TaskCheckActivity activity = this.activity;
        this.dialog.dismiss();
        if (i == 2) {
            ((SubmitPresenter) activity.presenter).submit("" + activity.items.get(activity.currentIndex).getTaskOrder().getId(), false, null, null);
        }
    }
}
