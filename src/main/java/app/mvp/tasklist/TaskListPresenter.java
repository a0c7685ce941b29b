/*
 * Presenter for the task list flow. Its single request loads a task's full detail through the api
 * field cast to TaskApi. loadDetail first sends a fetch-detail message to the view and then
 * subscribes. The result comes back together with the caller's position, which lets the view match
 * it to the row that asked.
 */
package app.mvp.tasklist;

import app.R;
import app.model.TaskWithSteps;
import app.net.api.ApiPresenter;
import app.net.api.TaskApi;
import app.net.request.ApiObserver;
import app.net.response.ApiResponse;
import app.util2.AppUtils;

import io.reactivex.Observable;

public class TaskListPresenter extends ApiPresenter<TaskListView> {

    public TaskListPresenter(TaskListView handler) {
        super(handler);
    }

    @Override
    public void onInit() {

    }

    /**
     * position is captured by the anonymous observer and returned unchanged, for example
     * loadDetail(id, 4) ends in showDetail(steps, 4); it is never checked against any list.
     */
    public void loadDetail(String id, final int position) {

        if (handler != null) handler.showMessage(AppUtils.getString(R.string.tip_fetch_detail));
        Observable<ApiResponse<TaskWithSteps>> observable = ((TaskApi) api).getTaskDetail(id);
        AppUtils.subscribe(observable, new ApiObserver<TaskWithSteps>() {
            @Override
            protected void onFailure(int code, String msg) {
                if (handler != null) handler.onError2(code, msg);
            }

            @Override
            protected void onSuccess2(TaskWithSteps steps) {
                if (handler != null) handler.showDetail(steps, position);
            }
        });
    }


}
