/*
 * Handles the option picked in a project-name confirmation dialog on the add-task-name screen.
 * Option 2 finishes the screen with a result, and every option closes the dialog.
 */
package app.publishtask;

import app.tag.ui.OptionDialog;

import com.alibaba.fastjson.JSONObject;
import com.zx.core.code.activity.publishtask.AddTaskNameActivity;

public final class ProjectNameConfirmListener implements OptionDialog.OptionListener {

    public final AddTaskNameActivity activity;

    public final JSONObject projectInfo;

    public final OptionDialog optionDialog;

    public ProjectNameConfirmListener(AddTaskNameActivity activity, JSONObject projectInfo, OptionDialog optionDialog) {
        this.activity = activity;
        this.projectInfo = projectInfo;
        this.optionDialog = optionDialog;
    }

    @Override
    public final void onOptionClick(int option) {
        // With no project info, the typed search name is returned with a null explanation.
        // Otherwise the name and explanation come from the projectName and projectExplain JSON
        // fields.
        if (option == 2) {
            if (projectInfo == null) {
                AddTaskNameActivity addTaskNameActivity = activity;
                AddTaskNameActivity.finishWithResult(addTaskNameActivity, true, addTaskNameActivity.searchName, (String) null);
            } else {
                String projectName = projectInfo.getString("projectName");
                String projectExplain = projectInfo.getString("projectExplain");
                AddTaskNameActivity.finishWithResult(activity, true, projectName, projectExplain);
            }
        }
        // The dialog is cancelled for every option, including option 2 after the screen has been
        // asked to finish.
        optionDialog.cancel();
    }
}
