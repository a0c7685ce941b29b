/*
 * Receives RewardRecord lists via onSuccess and single tasks via two show methods, which get null
 * on failure.
 */
package app.task;

import app.model.RewardRecord;
import app.net.proxy.ApiCallback;

import java.util.List;

public interface TaskDetailView extends ApiCallback<List<RewardRecord>> {
    void showTaskDetail(RewardRecord task);

    void showEmpty();

    void showUpdatedTask(RewardRecord task);
}
