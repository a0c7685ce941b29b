/*
 * Observer for a request whose response body is ignored: success calls onSubmitted and failure
 * passes code and message to onError2, each only while a view is attached.
 */
package app.mvp.tasklist;

import app.net.request.ApiObserver;

public class TaskDoneCallback extends ApiObserver<Object> {
    public final TaskListPresenter presenter;

    public TaskDoneCallback(TaskListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onFailure(int code, String msg) {
        if (presenter.handler != null) presenter.handler.onError2(code, msg);
    }

    @Override
    protected void onSuccess2(Object o) {
        if (presenter.handler != null) presenter.handler.onSubmitted();
    }
}
