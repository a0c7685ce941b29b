/*
 * Observer for a task-summary list that shows only the first entry through showTask. A null or
 * empty list becomes an onError2 call with code -2 and the task_list_empty string.
 */
package app.mvp.tasklist;

import app.R;
import app.model.TaskSummary;
import app.net.request.ApiObserver;
import app.util2.AppUtils;

import java.util.List;

public class TaskListCallback extends ApiObserver<List<TaskSummary>> {
    public final TaskListPresenter presenter;

    public TaskListCallback(TaskListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onFailure(int code, String msg) {
        if (presenter.handler != null) presenter.handler.onError2(code, msg);

    }

    @Override
    protected void onSuccess2(List<TaskSummary> taskList) {
        // Example: a list of three summaries shows index 0 and ignores the other two.
        if (taskList != null && taskList.size() > 0) {
            if (presenter.handler != null) presenter.handler.showTask(taskList.get(0));
        } else {
            if (presenter.handler != null)
                presenter.handler.onError2(-2, AppUtils.getString(R.string.task_list_empty));
        }
    }
}
