/*
 * Task-page screen with separate sinks for dateGroup 1 and for other groups.
 */
package app.task;

import app.model.RecommendedTask;
import app.net.proxy.ErrorHandler;

import java.util.List;

public interface TaskPageView extends ErrorHandler {
    void showTaskPage(List<RecommendedTask> tasks);

    void showNewTaskPage(List<RecommendedTask> tasks);
}
