/*
 * Second stage of the detail load started by TaskDetailLoader: it receives the listAds result,
 * copies the first entry's name onto the held RewardRecord and shows that task through
 * showUpdatedTask. An empty list or a failed request yields showUpdatedTask(null) instead.
 */
package app.task;

import app.model.RewardRecord;
import app.model.RecommendedTask;
import app.net.request.ApiObserver;

import java.util.List;

public class TaskNameUpdateCallback extends ApiObserver {
    public final TaskDetailLoader loader;
    public final RewardRecord task;

    public TaskNameUpdateCallback(TaskDetailLoader loader, RewardRecord task){
        this.loader = loader;
        // The task is changed in place, so any other holder of this same RewardRecord also sees
        // the new name.
        this.task = task;
    }

    @Override
    public void onSuccess2(Object o) {
        // The payload must be a List of RecommendedTask, and this cast is unchecked.
        List<RecommendedTask> ads = (List<RecommendedTask>) o;

        if(loader.presenter.handler != null){
            if(ads.size() > 0){
                // take the name of the first returned entry
                this.task.setName(ads.get(0).getName());

                loader.presenter.handler.showUpdatedTask(task);
            } else {
                loader.presenter.handler.showUpdatedTask(null);
            }

        };
    }

    @Override
    public void onFailure(int type, String message) {
        if(loader.presenter.handler != null){
            loader.presenter.handler.showUpdatedTask(null);
        }
    }
}
