/*
 * Opens the task details screen through AppHelper.openTaskDetailsForEdit. It passes only the held
 * task's id and null for the third argument.
 */
package app.activity.callback;

import android.view.View;

import app.model.Task;
import app.share.AppHelper;

import com.zx.core.code.activity.ReportContentActivity;

public final class ReportContentClickListener implements View.OnClickListener {
    public final ReportContentActivity activity;
    public final Task task;

    public ReportContentClickListener(ReportContentActivity reportContentActivity, Task task) {
        this.activity = reportContentActivity;
        this.task = task;
    }

    @Override
    public final void onClick(View view) {
        AppHelper.openTaskDetailsForEdit(this.activity, this.task.getId(), null);
    }
}
