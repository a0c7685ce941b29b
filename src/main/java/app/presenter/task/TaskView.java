/*
 * View for recommended tasks; TaskListCallback picks showTasks or showMoreTasks by type.
 */
package app.presenter.task;

import app.model.RecommendedTask;
import app.net.proxy.ErrorHandler;

import java.util.List;

public interface TaskView extends ErrorHandler {
    void showTasks(List<RecommendedTask> tasks);

    void showMoreTasks(List<RecommendedTask> more);
}
