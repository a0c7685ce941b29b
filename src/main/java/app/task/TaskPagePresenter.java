/*
 * Loads published tasks filtered by the display state of TaskState, unwraps each TaskSummary into
 * its RecommendedTask, and routes the list to showNewTaskPage or showTaskPage depending on
 * dateGroup. Failures go to onError2.
 */
package app.task;

import app.model.RecommendedTask;
import app.model.TaskSummary;
import app.net.api.ApiPresenter;
import app.net.api.TaskApi;
import app.net.request.ApiObserver;
import app.task.status.TaskState;
import app.util2.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class TaskPagePresenter extends ApiPresenter<TaskPageView> {
    public TaskPagePresenter(TaskPageView view) {
        super(view);
    }

    @Override
    public void onInit() {

    }

    public void loadTaskPage(int step, int dateGroup) {
        // The second filter argument is passed as null, while step and dateGroup go straight
        // through to listPublishedTasks.
        AppUtils.subscribe(((TaskApi)api).listPublishedTasks(TaskState.TASK_STATE_DISPLAY.getState(), null, step, dateGroup), new ApiObserver<List<TaskSummary>>() {
            @Override
            public void onSuccess2(List<TaskSummary> data) {
                // unwrap each summary into its task
                List<RecommendedTask> tasks = new ArrayList<>();
                // A null response still yields an empty list, so a non-null handler always
                // receives a non-null list on success.
                if (data != null) {
                    for (int i = 0; i < data.size(); ++i) {
                        tasks.add(data.get(i).getTask());
                    }
                }
                if (handler != null) {
                    // Example: dateGroup 1 calls showNewTaskPage; 0 or 2 calls showTaskPage.
                    if(dateGroup == 1){
                        handler.showNewTaskPage(tasks);
                    } else {
                        handler.showTaskPage(tasks);
                    }
                }
            }

            @Override
            public void onFailure(int type, String message) {
                if (handler != null) {
                    handler.onError2(type, message);
                }
            }
        });
    }


}
