/*
 * Lists submissions awaiting review, loaded with the submit status. btn1 and a row tap both open
 * the task for editing by task id, and the row tap goes through the base class.
 */
package app.task.mytask;

import android.view.View;

import app.model.TaskSubmission2;
import app.share.AppHelper;
import app.signup.manage.SignUpManagePresenter;
import app.task.status.TaskStatus;

public class PendingReviewFragment extends TaskListBaseFragment {
    @Override
    public void onChildClick(View view, String action, int position, Object data) {
        TaskSubmission2 submission = (TaskSubmission2) data;
        // Any action other than btn1 is ignored.
        if (action.equals("btn1")) {
            AppHelper.openTaskDetailsForEdit(getContext(), submission.getTaskId(), null);
        }
    }

    @Override
    public CharSequence getTitle() {
        return "待审核";
    }

    @Override
    public void requestPage(int pageSize, int pageIndex) {
        ((SignUpManagePresenter) presenter).loadSignUps(TaskStatus.TASK_STATUS_SUBMIT.getStatus(), pageSize, pageIndex);
    }
}
