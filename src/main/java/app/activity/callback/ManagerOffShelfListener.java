/*
 * Confirm handler for taking a task off the shelf: every option dismisses the dialog. Option 2
 * shows a progress message through the presenter's view if one is attached. It then subscribes the
 * downTask request with a TaskDoneCallback bound to the same presenter.
 */
package app.activity.callback;

import app.mvp.tasklist.TaskDoneCallback;
import app.mvp.tasklist.TaskListPresenter;
import app.mvp.tasklist.TaskListView;
import app.net.api.TaskApi;
import app.tag.ui.OptionDialog;
import app.net.proxy.ErrorHandler;
import app.util2.AppUtils;

import com.zx.core.code.activity.ManagerCenterActivity;

public class ManagerOffShelfListener implements OptionDialog.OptionListener {
    public final ManagerCenterActivity activity;
    public final OptionDialog dialog;

    public ManagerOffShelfListener(ManagerCenterActivity activity, OptionDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onOptionClick(int which) {
        dialog.dismiss();
        if (which == 2) {
            TaskListPresenter presenter = (TaskListPresenter) activity.presenter;
            // taskId is read at click time, so the request uses whatever ID the activity holds
            // when the user confirms.
            Integer taskId = activity.taskId;
            ErrorHandler view = presenter.view;
            if (view != null) {
                ((TaskListView) view).showMessage("正在下架任务..");
            }
            AppUtils.subscribe(((TaskApi) presenter.model).downTask(taskId), new TaskDoneCallback(presenter));
        }
    }
}
