/*
 * Delivers a task-detail result to showTaskDetail: success passes the payload cast to
 * RewardRecord, while failure passes null. As a result, showTaskDetail sees a failure only as a
 * null task, with no type or message.
 */
package app.task;

import app.model.RewardRecord;
import app.net.request.ApiObserver;

public class TaskDetailCallback extends ApiObserver {
    public final TaskPresenter presenter;

    public TaskDetailCallback(TaskPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void onSuccess2(Object o) {
        RewardRecord response = (RewardRecord) o;

        if(presenter.handler != null){
            presenter.handler.showTaskDetail(response);
        };
    }

    @Override
    public void onFailure(int type, String message) {
        if(presenter.handler != null){
            presenter.handler.showTaskDetail(null);
        }
    }
}
