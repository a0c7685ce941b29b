package app.task.manage.tab;

import com.fenberel.android.kuaibang.R;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import app.adapter.listener.TaskManageAdapter;
import app.model.TaskSummary;
import app.order.refund.RefundPresenter;
import app.share.AppHelper;
import app.share.KeyValue;
import app.tag.ui.InputDialog;
import app.tag.ui.OptionDialog;
import app.task.status.TaskState;
import app.ui.base.BaseRecyclerAdapter;
import app.util2.AppUtils;

import com.zx.core.code.activity.ManagerCenterActivity;
import com.zx.core.code.activity.RefreshPackageActivity;
import com.zx.core.code.activity.SendRedPackActivity;
import com.zx.core.code.dialog.AA_MainPageToppingDialog;

import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;

/**
 * 任务暂停
 */

public class TaskStopFragment extends BaseTaskListFragment<BaseRecyclerAdapter> {

    @Override
    public BaseRecyclerAdapter createAdapter() {
        return new TaskManageAdapter(getContext());
    }

    /**
     * Dispatches a row button by tag, and buttonTag must not be null. "check", "redpack",
     * "refresh_package", "timer_recommend" and "auto_refresh" act directly and leave. The other
     * known tags build a dialog that is shown at the end. Unknown tags show nothing.
     */
    @Override
    public void onChildClick(View view, String buttonTag, final int position, Object obj) {
        this.position = position;
        final TaskSummary summary = (TaskSummary) obj;
        if (buttonTag.equals("check")) {
            AppHelper.openTaskCheckList(getContext(), summary);
        } else {
            Dialog dialog;
            if (buttonTag.equals("top")) {
                AA_MainPageToppingDialog toppingDialog = new AA_MainPageToppingDialog((Activity) getContext());
                dialog = toppingDialog;
                toppingDialog.setOnClickListener(new TopTaskClickListener(this, toppingDialog, summary));
            } else if (buttonTag.equals("refresh")) {
                OptionDialog refreshDialog = AppUtils.createRefreshDialog(getContext());
                dialog = refreshDialog;
                refreshDialog.listener = new DeleteTaskListener(this, refreshDialog, summary);
            } else if (buttonTag.equals("redpack")) {
                Context context = getContext();
                Integer id = summary.getTask().getId();
                Intent intent = new Intent(context, SendRedPackActivity.class);
                intent.putExtra("taskId", id);
                // Started from the host context, not the fragment. It returns so that no dialog is
                // shown.
                context.startActivity(intent);
                return;
            } else if (buttonTag.equals("addmoney")) {
                final InputDialog optionDialog2 = AppUtils.createTipDialog(getContext());
                optionDialog2.listener = new InputDialog.ActionListener() {
                    @Override
                    public void onAction(int i) {
                        // Option 2 closes the dialog with no request. Option 1 validates the input
                        // first. Any other value returns without dismissing.
                        if (i != 2) {
                            if (i != 1) {
                                return;
                            }
                            EditText editText = optionDialog2.inputEt;
                            if (AppHelper.isEmptyText(editText)) {
                                AppUtils.showToast("请输入金额");
                                return;
                            }
                            BigDecimal bigDecimal = new BigDecimal(editText.getText().toString());
                            // The minimum raise is 0.2: 0.19 is rejected and the dialog stays
                            // open, while 0.2 is accepted.
                            if (bigDecimal.floatValue() < 0.2f) {
                                AppUtils.showToast("请至少提高0.2元");
                                return;
                            }
                            ((RefundPresenter) presenter).applyRefund(summary.getTask().getId() + "", bigDecimal);
                        }
                        optionDialog2.dismiss();
                    }
                };
                dialog = optionDialog2;
            } else if (buttonTag.equals("count")) {
                final InputDialog countDialog = AppUtils.createAddCountDialog(getContext());
                countDialog.listener = new InputDialog.ActionListener() {
                    @Override
                    public void onAction(int i) {
                        if (i != 2) {
                            if (i != 1) {
                                return;
                            }
                            EditText editText = countDialog.inputEt;
                            if (AppHelper.isEmptyText(editText)) {
                                AppUtils.showToast("请输入数量");
                                return;
                            }
                            int count = Integer.parseInt(editText.getText().toString());
                            // At least 5 places must be added. For example, 4 is rejected and the
                            // dialog stays open.
                            if (count < 5) {
                                AppUtils.showToast("请至少增加5个名额");
                                return;
                            }
                            ((RefundPresenter) presenter).setStatus(summary.getTask().getId() + "", count);
                        }
                        countDialog.dismiss();
                    }
                };
                dialog = countDialog;
            } else {
                final OptionDialog optionDialog;
                if (buttonTag.equals("fast")) {
                    optionDialog = AppUtils.createAuditFastDialog(getContext(), summary);
                    optionDialog.listener = new OptionDialog.OptionListener() {
                        @Override
                        public void onOptionClick(int i) {
                            optionDialog.dismiss();
                            if (i == 2) {
                                ((RefundPresenter) presenter).setChecked(summary.getTask().getId() + "", summary.getTask().getAuditFast() == 0);
                            }
                        }
                    };
                } else if (buttonTag.equals("stop")) {
                    // i stays 1 when the task is not in the stop state, so the dialog offers
                    // pause. It becomes 0 when the task is already stopped, so the dialog offers
                    // resume.
                    int i = 1;
                    boolean z = summary.getTask().getState().intValue() == TaskState.TASK_STATE_STOP.getState();
                    optionDialog = new OptionDialog(getContext());
                    optionDialog.titleTv.setText("提示");
                    if (z) {
                        i = 0;
                    }
                    if (i != 0) {
                        optionDialog.messageTv.setText("任务暂停后将不再对外展示。\n请确定是否暂停？");
                    } else {
                        optionDialog.messageTv.setText("任务恢复后将对外展示。\n请确定是否恢复？");
                    }
                    // 17 is Gravity.CENTER, which centres the two-line message.
                    optionDialog.messageTv.setGravity(17);
                    // The listener passes i2 != 0 to setEnabled: true when pause was offered,
                    // false for resume.
                    final int i2 = i;
                    optionDialog.confirmTv.setText("确定" + (i != 0 ? "暂停" : "恢复"));
                    optionDialog.listener = new OptionDialog.OptionListener() {
                        @Override
                        public void onOptionClick(int i) {
                            if (i == 2) {
                                ((RefundPresenter) presenter).setEnabled(summary.getTask().getId() + "", i2 != 0);
                            }
                            optionDialog.dismiss();
                        }
                    };
                } else if (buttonTag.equals("refresh_package")) {
                    startActivity(new Intent(getContext(), RefreshPackageActivity.class));
                    return;
                } else if (buttonTag.equals("timer_recommend")) {
                    // The timer list is opened with 1 for this tag and with 2 for "auto_refresh".
                    AppHelper.openTimerList(getContext(), summary.getTask().getId(), 1);
                    return;
                } else if (buttonTag.equals("auto_refresh")) {
                    AppHelper.openTimerList(getContext(), summary.getTask().getId(), 2);
                    return;
                } else {
                    return;
                }
                dialog = optionDialog;
            }
            dialog.show();
        }
    }

    @Override
    public void onItemClick2(int position2, Object obj) {
        this.position = position2;
        Intent intent = new Intent(getContext(), ManagerCenterActivity.class);
        intent.putExtra("state", getTaskState());
        intent.putExtra("taskId", dataList.get(position2).getTask().getId());
        startActivity(intent);
    }

    @Override
    public void showResult(String response, String method) {
        super.showResult(response, method);
        // When the response matches either of the two resource strings, both the stop and the
        // display lists are asked to update, since a pause or resume moves a task between them.
        if (AppUtils.getString(R.string.stopRefreshTrue).equals(response) || AppUtils.getString(R.string.startRefreshTrue).equals(response)) {
            EventBus.getDefault().post(new KeyValue("REQUEST_UPDATE_DATA_TASK_MANAGER_LIST", TaskState.TASK_STATE_STOP));
            EventBus.getDefault().post(new KeyValue("REQUEST_UPDATE_DATA_TASK_MANAGER_LIST", TaskState.TASK_STATE_DISPLAY));
        }
    }

    @Override
    public CharSequence getTitle() {
        return TaskState.TASK_STATE_STOP.getStateStr();
    }

    @Override
    public CharSequence getTipsText() {
        return null;
    }

    @Override
    public Integer getTaskState() {
        return TaskState.TASK_STATE_STOP.getState();
    }
}
