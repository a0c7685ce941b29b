/*
 * Requests a bid list through TaskApi.getBidList and uses the type argument to choose between the
 * two TaskListView list methods. Failures go to onError2, and everything is dropped while handler
 * is null.
 */
package app.task;

import app.model.RewardRecord;
import app.net.api.ApiPresenter;
import app.net.api.TaskApi;
import app.net.request.ApiObserver;
import app.util2.AppUtils;

import java.util.List;

public class TaskListPresenter extends ApiPresenter<TaskListView> {
    public TaskListPresenter(TaskListView view) {
        super(view);
    }

    @Override
    public void onInit() {

    }

    /**
     * type 1 (the first page) sends the results to showTasks and any other value to showPendingTasks. api must be a
     * TaskApi.
     */
    public void loadTasks(int step, int type) {
        AppUtils.subscribe(((TaskApi)api).getBidList(step, type), new ApiObserver<List<RewardRecord>>() {
            @Override
            public void onSuccess2(List<RewardRecord> data) {
                if(handler != null){
                    // type is the loadTasks parameter. Inside onFailure the callback's own type
                    // parameter shadows it, so onError2 receives the failure's type, not this
                    // flag.
                    if(type == 1){
                        handler.showTasks(data);
                    } else {
                        handler.showPendingTasks(data);
                    }
                }
            }

            @Override
            public void onFailure(int type, String message) {
                if(handler != null){
                    handler.onError2(type, message);
                }
            }
        });
    }


}
