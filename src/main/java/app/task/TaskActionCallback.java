/*
 * Observer for a TaskPresenter action whose payload is ignored: success clears the detail screen
 * via showEmpty, and failure forwards type and message to onError2, each only with a non-null
 * handler.
 */
package app.task;

import app.net.request.ApiObserver;

public class TaskActionCallback extends ApiObserver<Object> {
    public final TaskPresenter presenter;

    public TaskActionCallback(TaskPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void onSuccess2(Object o) {
        if(presenter.handler != null){
            ((TaskDetailView)presenter.handler).showEmpty();
        }
    }

    @Override
    public void onFailure(int type, String message) {
        if(presenter.handler != null){
            ((TaskDetailView)presenter.handler).onError2(type, message);
        }
    }
}
