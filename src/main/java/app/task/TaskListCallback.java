/*
 * Passes a RewardRecord list result to the handler's onSuccess, or a failure's type and message to
 * onError2, skipping both while the TaskPresenter's handler is null.
 */
package app.task;

import app.model.RewardRecord;
import app.net.request.ApiObserver;

import java.util.List;

public class TaskListCallback extends ApiObserver {
    public final TaskPresenter presenter;

    public TaskListCallback(TaskPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void onSuccess2(Object o) {
        // The element type is not checked here, so a wrong element type surfaces only when the
        // view reads the list.
        List<RewardRecord> list = (List<RewardRecord>) o;
        if(presenter.handler != null){
            ((TaskDetailView)presenter.handler).onSuccess(list);
        }
    }

    @Override
    public void onFailure(int type, String message) {
        if(presenter.handler != null){
            ((TaskDetailView)presenter.handler).onError2(type, message);
        }
    }
}
