/*
 * Bid-list screen: one list sink for type 1, one for other types.
 */
package app.task;

import app.model.RewardRecord;
import app.net.proxy.ErrorHandler;

import java.util.List;

public interface TaskListView extends ErrorHandler {
    void showTasks(List<RewardRecord> tasks);

    void showPendingTasks(List<RewardRecord> tasks);
}
