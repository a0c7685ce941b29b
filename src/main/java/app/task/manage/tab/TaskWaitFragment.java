/*
 * Drives the task list tab for the TASK_STATE_WAIT state and declares RefundView. Its only row
 * action is the "cancel" tag, which asks for confirmation, then cancels the task through the
 * inherited presenter's model. Tapping a row only records its position.
 */
package app.task.manage.tab;

import android.view.Gravity;
import android.view.View;

import app.adapter.listener.TaskAdapter;
import app.model.TaskSummary;
import app.order.refund.NoticeCallback;
import app.order.refund.RefundPresenter;
import app.order.refund.RefundView;
import app.tag.ui.OptionDialog;
import app.task.status.TaskState;
import app.ui.base.BaseRecyclerAdapter;
import app.util2.AppUtils;

/**
 * 任务等待审核
 */

public class TaskWaitFragment extends BaseTaskListFragment<BaseRecyclerAdapter> implements RefundView {

    @Override
    public BaseRecyclerAdapter createAdapter() {
        return new TaskAdapter(getContext());
    }

    @Override
    public void onChildClick(View view, String tag, int position, Object data) {
        this.position = position;
        final TaskSummary summary = (TaskSummary) data;
        // The comparison puts the constant first, so a null tag just skips the branch.
        if ("cancel".equals(tag)) {
            final OptionDialog optionDialog = new OptionDialog(getContext());
            optionDialog.messageTv.setText("任务取消审核，任务状态将变为“已下架”，任务金额退回账户。");
            optionDialog.titleTv.setText("提示");
            optionDialog.cancelTv.setText("放弃");
            optionDialog.messageTv.setGravity(Gravity.CENTER);
            optionDialog.confirmTv.setText("确认取消");
            optionDialog.listener = new OptionDialog.OptionListener() {
                @Override
                public void onOptionClick(int option) {
                    // Only option 2 cancels. The presenter and its model are each checked for
                    // null, and if either is missing the request is skipped.
                    if (option == 2) {
                        if (presenter != null) {
                            RefundPresenter refundPresenter = presenter;
                            String taskId = "" + summary.getTask().getId();
                            if (refundPresenter.view != null) {
                                refundPresenter.view.showLoading("正在取消...");
                            }
                            if (refundPresenter.model != null) {
                                // NoticeCallback gets the presenter and the id as a string.
                                AppUtils.subscribe(refundPresenter.model.cancelTask(taskId), new NoticeCallback(refundPresenter, taskId));
                            }
                        }
                    }
                    // Dismissed for every option, after any request is sent.
                    optionDialog.dismiss();
                }
            };
            optionDialog.show();
        }
    }

    @Override
    public void onItemClick2(int position, Object data) {
        // Records the position only, and no screen is opened for waiting tasks.
        this.position = position;
    }

    @Override
    public CharSequence getTitle() {
        return TaskState.TASK_STATE_WAIT.getStateStr();
    }

    @Override
    public CharSequence getTipsText() {
        return "任务发布后，平台会在工作日半个小时内审核完毕。";
    }

    @Override
    public Integer getTaskState() {
        return TaskState.TASK_STATE_WAIT.getState();
    }
}
