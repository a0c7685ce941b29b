/*
 * Callbacks the task list flow drives: one task summary, a task detail with its row position, text
 * messages and submission completion, plus inherited error handling.
 */
package app.mvp.tasklist;

import app.model.TaskSummary;
import app.model.TaskWithSteps;
import app.net.proxy.ErrorHandler;

public interface TaskListView extends ErrorHandler {

    void showTask(TaskSummary message);

    void showDetail(TaskWithSteps steps, int position);

    void showMessage(String message);

    void onSubmitted();
}
