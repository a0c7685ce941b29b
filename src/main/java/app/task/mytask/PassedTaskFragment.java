/*
 * Lists tasks whose submissions passed. btn1 on a row opens a ReviewFragment for that submission,
 * and an update message reloads the list from the start.
 */
package app.task.mytask;

import android.view.View;

import app.model.TaskSubmission2;
import app.share.KeyValue;
import app.signup.manage.SignUpManagePresenter;
import app.tag.ui.ReviewFragment;
import app.task.status.TaskStatus;

public class PassedTaskFragment extends TaskListBaseFragment {

    @Override
    public CharSequence getTitle() {
        return "已通过";
    }

    @Override
    public void requestPage(int pageSize, int pageIndex) {
        ((SignUpManagePresenter) presenter).loadSignUps(TaskStatus.TASK_STATUS_PASS.getStatus(), pageSize, pageIndex);
    }

    @Override
    public void onChildClick(View view, String action, int position, Object data) {
        TaskSubmission2 submission = (TaskSubmission2) data;
        if (action.equals("btn1")) {
            new ReviewFragment(this, submission).show();
        }
    }

    @Override
    public void onMsg(KeyValue keyValue) {
        super.onMsg(keyValue);
        // The update request resets pageIndex to 1 before loading, so later load-more calls
        // continue from the first page rather than from the earlier position.
        if (keyValue.key == "REQUEST_MY_TASK_LIST_UPDATE") {
            pageIndex = 1;
            requestPage(25, 1);
        }
    }
}
