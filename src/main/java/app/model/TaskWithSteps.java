/*
 * Bundles a Task with its list of TaskStep items. The fields are public and are also exposed
 * through getters and setters, and the constructor stores both references as given.
 */
package app.model;

import com.sysaro.android.zxlib.base.BaseEntity;

import java.util.List;

public class TaskWithSteps extends BaseEntity {
    public Task task;
    public List<TaskStep> steps;

    public TaskWithSteps() {}

    public TaskWithSteps(Task task, List<TaskStep> steps) {
        this.task = task;
        this.steps = steps;
    }

    public List<TaskStep> getSteps() {
        return steps;
    }

    public Task getTask() {
        return task;
    }

    public void setSteps(List<TaskStep> steps) {
        this.steps = steps;
    }

    public void setTask(Task task) {
        this.task = task;
    }
}
