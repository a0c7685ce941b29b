/*
 * ApiPresenter for TaskView with an empty onInit, so setup adds nothing.
 */
package app.presenter.task;

import app.net.api.ApiPresenter;

public class TaskPresenter extends ApiPresenter<TaskView> {
    public TaskPresenter(TaskView handler) {
        super(handler);
    }

    @Override
    public void onInit() {

    }

}
