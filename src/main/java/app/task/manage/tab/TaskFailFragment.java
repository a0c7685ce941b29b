/*
 * Drives the task list tab for the TASK_STATE_FAIL state. Row buttons are dispatched by tag: one
 * re-queries the task for editing, one confirms a refund request, and one collects an amount. A
 * row tap opens ManagerCenterActivity. Dialog branches assign a shared local that is shown once at
 * the end, and the other branches return first. Presenter results come back through showTask,
 * which opens the publish editor, and through showResult, which posts a user refresh event after a
 * refund succeeds.
 */
package app.task.manage.tab;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import app.model.TaskSummary;
import app.model.TaskWithSteps;
import app.order.refund.RefundCallback;
import app.order.refund.RefundPresenter;
import app.share.AppHelper;
import app.share.KeyValue;
import app.tag.ui.InputDialog;
import app.tag.ui.OptionDialog;
import app.task.status.TaskState;
import app.ui.base.BaseRecyclerAdapter;
import app.util2.AppUtils;

import com.zx.core.code.activity.ManagerCenterActivity;
import com.zx.core.code.adapter.taskmanage.TaskManagerFailAdapter;

import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;

/**
 * 审核失败
 */

public class TaskFailFragment extends BaseTaskListFragment<BaseRecyclerAdapter> {

    @Override
    public BaseRecyclerAdapter createAdapter() {
        return new TaskManagerFailAdapter(getContext());
    }

    /**
     * Dispatches a row button by tag. the tag may be null, and any tag other than "reedit",
     * "apply_refund" or "addMoney_tv" does nothing.
     */
    @Override
    public void onChildClick(View view, String tag, final int position, Object data) {
        this.position = position;
        final TaskSummary summary = (TaskSummary) data;
        Dialog dialog;
        if (tag != null && tag.equals("reedit")) {
            loadingDialog.show();
            loadingDialog.setLoadingText("正在拉取数据..");
            // Reads the row from dataList rather than from data. The loading dialog shown above
            // stays up until showTask cancels it.
            presenter.queryTask(dataList.get(position));
            // Returns before dialog.show, since this branch assigns no dialog.
            return;
        } else if (tag != null && tag.equals("apply_refund")) {
            final OptionDialog optionDialog = new OptionDialog(getContext());
            optionDialog.titleTv.setText("提示");
            optionDialog.messageTv.setText("确认申请退款？");
            optionDialog.confirmTv.setText("确认");
            optionDialog.cancelTv.setText("取消");
            optionDialog.listener = new OptionDialog.OptionListener() {
                @Override
                public void onOptionClick(int option) {
                    optionDialog.dismiss();
                    // Only option 2 sends the request, and the dialog is already dismissed for
                    // every option.
                    if (option == 2) {
                        // Calls the presenter's model directly and hands both the presenter and
                        // the task id to RefundCallback. The loading text appears only while a
                        // view is attached.
                        RefundPresenter refundPresenter = presenter;
                        Integer id = summary.getTask().getId();
                        if (refundPresenter.view != null) {
                            refundPresenter.view.showLoading("正在申请...");
                        }
                        AppUtils.subscribe(refundPresenter.model.applyRefund(id), new RefundCallback(refundPresenter, id));
                    }
                }
            };
            dialog = optionDialog;
        } else if (tag == null || !tag.equals("addMoney_tv")) {
            return;
        } else {
            final InputDialog inputDialog = AppUtils.createTipDialog(getContext());
            inputDialog.listener = new InputDialog.ActionListener() {
                @Override
                public void onAction(int action) {
                    // Action 2 only dismisses, and action 1 validates and submits. Any other
                    // action returns with the dialog still open.
                    if (action != 2) {
                        if (action != 1) {
                            return;
                        }
                        EditText amountEt = inputDialog.inputEt;
                        if (AppHelper.isEmptyText(amountEt)) {
                            AppUtils.showToast("请输入金额");
                            return;
                        }
                        // The text must parse as a decimal, or the BigDecimal constructor throws
                        // NumberFormatException.
                        BigDecimal amount = new BigDecimal(amountEt.getText().toString());
                        // Compared as a float. An entry of 0.15 shows the toast and keeps the
                        // dialog open, while 0.2 passes because it converts to the same float as
                        // 0.2f.
                        if (amount.floatValue() < 0.2f) {
                            AppUtils.showToast("请至少提高0.2元");
                            return;
                        }
                        // The task id goes to the presenter as a string, followed by the checked
                        // amount.
                        presenter.applyRefund(summary.getTask().getId() + "", amount);
                    }
                    inputDialog.dismiss();
                }
            };
            dialog = inputDialog;
        }
        dialog.show();
    }

    @Override
    public void onItemClick2(int position, Object data) {
        this.position = position;
        Intent intent = new Intent(getContext(), ManagerCenterActivity.class);
        intent.putExtra("state", getTaskState());
        intent.putExtra("taskId", dataList.get(position).getTask().getId());
        startActivity(intent);
    }

    @Override
    public void showResult(String response, String method) {
        super.showResult(response, method);
        // Needs an exact match with the refund success text, and response must not be null.
        if (response.equals("退款成功！")) {
            EventBus.getDefault().post(new KeyValue("REQUEST_USER_UPDATE", null));
        }
    }

    @Override
    public CharSequence getTitle() {
        return "审核失败";
    }

    @Override
    public CharSequence getTipsText() {
        return "若项目单价过低被拒，可加价后，点击“重新编辑”申请发布~";
    }

    @Override
    public Integer getTaskState() {
        return TaskState.TASK_STATE_FAIL.getState();
    }

    @Override
    public void showTask(TaskWithSteps task, TaskSummary result) {
        // Closes the loading dialog opened by the reedit branch, then opens the publish editor in
        // mode 1 with the fetched task.
        loadingDialog.cancel();
        AppHelper.openPublishTask(getContext(), 1, task);
    }
}
