package app.task;

import app.model.TaskInfo;
import app.net.proxy.ErrorHandler;

import java.util.List;

/**
 * Which method is called depends on the dateGroup passed to loadTaskPage.
 */
public interface TaskPageView extends ErrorHandler {
    void showTaskPage(List<TaskInfo> tasks);

    void showNewTaskPage(List<TaskInfo> tasks);
}
