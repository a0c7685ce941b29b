/*
 * Drives the task list tab for the TASK_STATE_OFF state and declares RefundView. The "eEdit" tag
 * asks the inherited presenter to query the task, and the result arrives in showTask, which opens
 * the publish editor. The "delete" tag confirms in an OptionDialog, then deletes through the
 * presenter's model. A row tap opens ManagerCenterActivity with this tab's state and the task id.
 */
package app.task.manage.tab;

import android.content.Intent;
import android.view.View;

import app.adapter.listener.TaskRejectAdapter;
import app.model.TaskSummary;
import app.model.TaskWithSteps;
import app.order.refund.ReloadCallback;
import app.order.refund.RefundPresenter;
import app.order.refund.RefundView;
import app.share.AppHelper;
import app.tag.ui.OptionDialog;
import app.task.status.TaskState;
import app.ui.base.BaseRecyclerAdapter;
import app.util2.AppUtils;

import com.zx.core.code.activity.ManagerCenterActivity;

/**
 * 任务已下架
 */

public class TaskOffFragment extends BaseTaskListFragment<BaseRecyclerAdapter> implements RefundView {

    @Override
    public BaseRecyclerAdapter createAdapter() {
        return new TaskRejectAdapter(getContext());
    }

    @Override
    public void onChildClick(View view, String buttonTag, final int position, Object data) {
        this.position = position;
        final TaskSummary summary = (TaskSummary) data;
        // buttonTag must not be null here. Unlike the failed tab, this query passes the row's
        // summary and shows no loading dialog first.
        if (buttonTag.equals("eEdit")) {
            presenter.queryTask(summary);
        } else if (buttonTag.equals("delete")) {
            final OptionDialog optionDialog = new OptionDialog(getContext());
            optionDialog.titleTv.setText("提示");
            optionDialog.messageTv.setText("确定删除？");
            optionDialog.confirmTv.setText("确定");
            optionDialog.cancelTv.setText("取消");
            optionDialog.listener = new OptionDialog.OptionListener() {
                @Override
                public void onOptionClick(int option) {
                    optionDialog.dismiss();
                    // Only option 2 deletes, and the dialog is dismissed for every option.
                    if (option == 2) {
                        RefundPresenter refundPresenter = presenter;
                        Integer id = summary.getTask().getId();
                        if (refundPresenter.view != null) {
                            refundPresenter.view.showLoading("处理中...");
                        }
                        // With no model attached, no delete request is sent.
                        if (refundPresenter.model != null) {
                            // ReloadCallback receives only the presenter, not the id.
                            AppUtils.subscribe(refundPresenter.model.deleteTask(id), new ReloadCallback(refundPresenter));
                        }
                    }
                }
            };
            optionDialog.show();
        }
    }

    /**
     * Opens the detail screen for the row. The task id is read from dataList at that position, not
     * from data.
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
        return TaskState.TASK_STATE_OFF.getStateStr();
    }

    @Override
    public CharSequence getTipsText() {
        return null;
    }

    @Override
    public Integer getTaskState() {
        return TaskState.TASK_STATE_OFF.getState();
    }

    @Override
    public void showTask(TaskWithSteps task, TaskSummary result) {
        loadingDialog.cancel();
        // Opens the editor in mode 2, where the failed tab passes 1.
        AppHelper.openPublishTask(getContext(), 2, task);
    }
}
