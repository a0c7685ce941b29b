/*
 * Holds the TaskView handler read by the list, cancel and complete callbacks; onInit does nothing.
 */
package app.task.detail;

import app.net.api.ApiPresenter;

public class TaskPresenter extends ApiPresenter<TaskView> {
    public TaskPresenter(TaskView handler) {
        super(handler);
    }

    @Override
    public void onInit() {

    }
}
