/*
 * First stage of a two-request detail load: for a non-null RewardRecord it subscribes
 * TaskApi.listAds with the id from App.userInfo and hands the task to TaskNameUpdateCallback,
 * which finishes by calling showUpdatedTask. A null task skips the second request and reports
 * showUpdatedTask(null) directly.
 */
package app.task;

import app.model.RewardRecord;
import app.net.api.TaskApi;
import app.net.request.ApiObserver;
import app.util2.AppUtils;
import com.fenberel.android.kuaibang.App;

public class TaskDetailLoader extends ApiObserver {
    public final TaskPresenter presenter;

    public TaskDetailLoader(TaskPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void onSuccess2(Object o) {
        RewardRecord task = (RewardRecord) o;

        if(task != null){
            AppUtils.subscribe(((TaskApi)presenter.api).listAds(App.userInfo.getId()), new TaskNameUpdateCallback(this, task));
        } else {
            if(presenter.handler != null){
                ((TaskDetailView)presenter.handler).showUpdatedTask(null);
            }
        }
    }

    /**
     * Failure reports through showUpdatedTask(null), as a null task does.
     */
    @Override
    public void onFailure(int type, String message) {
        if(presenter.handler != null){
            ((TaskDetailView)presenter.handler).showUpdatedTask(null);
        }
    }
}
