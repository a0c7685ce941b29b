/*
 * Handles the choice made in FailedTaskFragment's resubmit warning dialog. It dismisses the dialog
 * for every choice, and on choice 2 it starts TaskDetailsActivity for the stored submission.
 */
package app.task.mytask;

import android.content.Context;
import android.content.Intent;

import app.model.TaskSubmission2;
import app.tag.ui.OptionDialog;

import com.zx.core.code.activity.TaskDetailsActivity;

public class TaskDetailsLauncher implements OptionDialog.OptionListener {
    public final FailedTaskFragment fragment;
    public final OptionDialog dialog;
    public final TaskSubmission2 task;

    public TaskDetailsLauncher(FailedTaskFragment fragment, OptionDialog dialog, TaskSubmission2 task) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.task = task;
    }

    @Override
    public void onOptionClick(int choice) {
        dialog.dismiss();
        if (2 == choice) {
            Context context = fragment.getContext();
            Integer taskId = task.getTaskId();
            Integer id = task.getId();
            Intent intent = new Intent(context, TaskDetailsActivity.class);
            // Mode 2 is passed along with the task id as text and the submission id as orderId. A
            // null task id becomes the string null through concatenation.
            intent.putExtra("mode", 2);
            intent.putExtra("taskId", "" + taskId);
            intent.putExtra("orderId", id);
            context.startActivity(intent);
        }
    }
}
