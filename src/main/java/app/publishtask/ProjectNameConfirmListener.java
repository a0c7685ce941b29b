package app.publishtask;

import app.tag.ui.OptionDialog;

import com.alibaba.fastjson.JSONObject;
import com.zx.core.code.activity.publishtask.AddTaskNameActivity;

/**
 * Handles the confirm dialog shown after a project name is chosen or typed.
 */
public final class ProjectNameConfirmListener implements OptionDialog.OptionListener {

    public final AddTaskNameActivity activity;

    public final JSONObject projectInfo;

    public final OptionDialog optionDialog;

    public ProjectNameConfirmListener(AddTaskNameActivity addTaskNameActivity, JSONObject jSONObject, OptionDialog optionDialog2) {
        this.activity = addTaskNameActivity;
        this.projectInfo = jSONObject;
        this.optionDialog = optionDialog2;
    }

    @Override
    public final void onOptionClick(int i) {
        // Only option 2 finishes with a result. Without projectInfo, the typed searchName is
        // returned with a null explanation.
        if (i == 2) {
            if (projectInfo == null) {
                AddTaskNameActivity addTaskNameActivity = activity;
                AddTaskNameActivity.finishWithResult(addTaskNameActivity, true, addTaskNameActivity.searchName, (String) null);
            } else {
                AddTaskNameActivity addTaskNameActivity2 = activity;
                String string = projectInfo.getString("projectName");
                String str = projectInfo.getString("projectExplain");
                AddTaskNameActivity.finishWithResult(addTaskNameActivity2, true, string, str);
            }
        }
        // Runs for every option, so the dialog always closes.
        optionDialog.cancel();
    }
}
