/*
 * Holds the api and handler that the task callbacks read; it issues no requests itself.
 */
package app.task;

import app.net.api.ApiPresenter;

public class TaskPresenter extends ApiPresenter<TaskDetailView> {
    public TaskPresenter(TaskDetailView view) {
        super(view);
    }

    @Override
    public void onInit() {

    }




}
