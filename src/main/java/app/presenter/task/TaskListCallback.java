/*
 * Network observer that delivers recommended tasks to a TaskPresenter's view and sends failures to
 * onError2.
 */
package app.presenter.task;

import app.model.RecommendedTask;
import app.net.request.ApiObserver;

import java.util.List;

public class TaskListCallback extends ApiObserver {

    public final TaskPresenter presenter;
    public final int type;

    public TaskListCallback(TaskPresenter presenter, int type) {
        this.presenter = presenter;
        this.type = type;
    }

    @Override
    public void onFailure(int code, String msg) {
        if (presenter.handler != null) {
            presenter.handler.onError2(code, msg);
        }
    }

    @Override
    public void onSuccess2(Object data) {
        List<RecommendedTask> tasks = (List<RecommendedTask>) data;
        if (presenter.handler != null) {
            // Type 1 goes to showTasks and any other value goes to showMoreTasks, so callers
            // loading further pages must pass something other than 1.
            if (type == 1)
                presenter.handler.showTasks(tasks);
            else
                presenter.handler.showMoreTasks(tasks);
        }

    }
}
