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
     * Only the "check" tag acts. The tag must not be null, and any other tag is ignored.
     */
    @Override
    public void onChildClick(View view, String tag, int position, Object data) {
        this.position = position;
        TaskSummary summary = (TaskSummary) data;
        if (tag.equals("check")) {
            AppHelper.openTaskCheckList(getContext(), summary);
        }
    }

    /**
     * Opens the detail screen with this tab's state and the row's task id. The id is taken from
     * dataList, not from data.
     */
    @Override
    public void onItemClick2(int position, Object data) {
        this.position = position;
        Intent intent = new Intent(getContext(), ManagerCenterActivity.class);
        intent.putExtra("state", getTaskState());
        intent.putExtra("taskId", dataList.get(position).getTask().getId());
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
