package app.task.manage.tab;

import android.content.Intent;
import android.view.View;

import app.adapter.listener.TaskRejectAdapter;
import app.model.TaskSummary;
import app.share.AppHelper;
import app.task.status.TaskState;
import app.ui.base.BaseRecyclerAdapter;

import com.zx.core.code.activity.ManagerCenterActivity;

/**
 * 违规下架
 */

public class TaskViolationFragment extends BaseTaskListFragment<BaseRecyclerAdapter> {

    @Override
    public BaseRecyclerAdapter createAdapter() {
        return new TaskRejectAdapter(getContext());
    }

    /**
     * Only the "check" tag acts. str must not be null, and any other tag is ignored.
     */
    @Override
    public void onChildClick(View view, String str, int position, Object obj) {
        this.position = position;
        TaskSummary summary = (TaskSummary) obj;
        if (str.equals("check")) {
            AppHelper.openTaskCheckList(getContext(), summary);
        }
    }

    /**
     * Opens the detail screen with this tab's state and the row's task id. The id is taken from
     * dataList, not from obj.
     */
    @Override
    public void onItemClick2(int position1, Object obj) {
        this.position = position1;
        Intent intent = new Intent(getContext(), ManagerCenterActivity.class);
        intent.putExtra("state", getTaskState());
        intent.putExtra("taskId", dataList.get(position1).getTask().getId());
        startActivity(intent);
    }

    @Override
    public CharSequence getTitle() {
        return TaskState.TASK_STATE_VIOLATION.getStateStr();
    }

    @Override
    public CharSequence getTipsText() {
        // Shown as the tab's tip text.
        return "若项目违规下架，官方会在24小时后清算";
    }

    @Override
    public Integer getTaskState() {
        return TaskState.TASK_STATE_VIOLATION.getState();
    }
}
