/*
 * Drives the task list tab for the TASK_STATE_STOP state, where each row exposes many actions
 * keyed by button tag. Tags that open another screen start an activity or call an AppHelper
 * helper, then return. Tags that need confirmation or input build a dialog, assign it to a shared
 * local and fall through to a single show call. The listeners check input on the client before
 * calling the inherited presenter. When a refresh-start or refresh-stop result text arrives,
 * showResult posts refresh events for both the stop and display lists.
 */
package app.task.manage.tab;

import com.fenberel.android.kuaibang.R;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import app.adapter.listener.TaskManageAdapter;
import app.model.TaskSummary;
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

    @Override
    public void onChildClick(View view, String buttonTag, final int position, Object data) {
        this.position = position;
        final TaskSummary summary = (TaskSummary) data;
        // buttonTag must not be null, since every comparison below calls equals on it.
        if (buttonTag.equals("check")) {
            AppHelper.openTaskCheckList(getContext(), summary);
        } else {
            Dialog dialog;
            if (buttonTag.equals("top")) {
                // The cast requires the fragment to be attached to an Activity context.
                AA_MainPageToppingDialog toppingDialog = new AA_MainPageToppingDialog((Activity) getContext());
                dialog = toppingDialog;
                // TopTaskClickListener is given this fragment, the dialog and the row's summary.
                toppingDialog.setOnClickListener(new TopTaskClickListener(this, toppingDialog, summary));
            } else if (buttonTag.equals("refresh")) {
                OptionDialog refreshDialog = AppUtils.createRefreshDialog(getContext());
                dialog = refreshDialog;
                // The listener is a DeleteTaskListener, built with the same three arguments as the
                // topping listener.
                refreshDialog.listener = new DeleteTaskListener(this, refreshDialog, summary);
            } else if (buttonTag.equals("redpack")) {
                // Starts SendRedPackActivity with the task id from the fragment's context, then
                // returns without a dialog.
                Context context = getContext();
                Integer id = summary.getTask().getId();
                Intent intent = new Intent(context, SendRedPackActivity.class);
                intent.putExtra("taskId", id);
                context.startActivity(intent);
                return;
            } else if (buttonTag.equals("addmoney")) {
                final InputDialog addMoneyDialog = AppUtils.createTipDialog(getContext());
                addMoneyDialog.listener = new InputDialog.ActionListener() {
                    @Override
                    public void onAction(int action) {
                        // Same flow as the amount dialog on the failed tab. Action 2 only
                        // dismisses, action 1 validates, and any other action leaves the dialog
                        // open.
                        if (action != 2) {
                            if (action != 1) {
                                return;
                            }
                            EditText amountEt = addMoneyDialog.inputEt;
                            if (AppHelper.isEmptyText(amountEt)) {
                                AppUtils.showToast("请输入金额");
                                return;
                            }
                            BigDecimal amount = new BigDecimal(amountEt.getText().toString());
                            // Compared as a float. An entry of 0.1 shows the toast and keeps the
                            // dialog open, while 0.2 or more goes through.
                            if (amount.floatValue() < 0.2f) {
                                AppUtils.showToast("请至少提高0.2元");
                                return;
                            }
                            // Sends the id as a string, together with the amount.
                            presenter.applyRefund(summary.getTask().getId() + "", amount);
                        }
                        addMoneyDialog.dismiss();
                    }
                };
                dialog = addMoneyDialog;
            } else if (buttonTag.equals("count")) {
                final InputDialog countDialog = AppUtils.createAddCountDialog(getContext());
                countDialog.listener = new InputDialog.ActionListener() {
                    @Override
                    public void onAction(int action) {
                        if (action != 2) {
                            if (action != 1) {
                                return;
                            }
                            EditText countEt = countDialog.inputEt;
                            if (AppHelper.isEmptyText(countEt)) {
                                AppUtils.showToast("请输入数量");
                                return;
                            }
                            // Must be a whole number in int range, or parseInt throws
                            // NumberFormatException.
                            int count = Integer.parseInt(countEt.getText().toString());
                            // An entry of 4 shows the toast and keeps the dialog open, while 5 or
                            // more goes to setStatus.
                            if (count < 5) {
                                AppUtils.showToast("请至少增加5个名额");
                                return;
                            }
                            presenter.setStatus(summary.getTask().getId() + "", count);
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
                        public void onOptionClick(int option) {
                            optionDialog.dismiss();
                            if (option == 2) {
                                // Sends the opposite of the current flag: an auditFast of 0 gives
                                // true, and any other value gives false.
                                presenter.setChecked(summary.getTask().getId() + "", summary.getTask().getAuditFast() == 0);
                            }
                        }
                    };
                } else if (buttonTag.equals("stop")) {
                    // offerPause stays 1 when the task is not in the stop state, so the dialog offers
                    // pause. It becomes 0 when the task is already stopped, so the dialog offers
                    // resume.
                    int offerPause = 1;
                    // getState must not be null, since intValue is called on it.
                    boolean isStopped = summary.getTask().getState().intValue() == TaskState.TASK_STATE_STOP.getState();
                    optionDialog = new OptionDialog(getContext());
                    optionDialog.titleTv.setText("提示");
                    if (isStopped) {
                        offerPause = 0;
                    }
                    if (offerPause != 0) {
                        optionDialog.messageTv.setText("任务暂停后将不再对外展示。\n请确定是否暂停？");
                    } else {
                        optionDialog.messageTv.setText("任务恢复后将对外展示。\n请确定是否恢复？");
                    }
                    // Centres the two-line message.
                    optionDialog.messageTv.setGravity(Gravity.CENTER);
                    // The listener passes offerPauseFinal != 0 to setEnabled: true when pause was offered,
                    // false for resume.
                    final int offerPauseFinal = offerPause;
                    // The action label is written to cancelTv, and option 2 is what triggers
                    // setEnabled below.
                    optionDialog.cancelTv.setText("确定" + (offerPause != 0 ? "暂停" : "恢复"));
                    optionDialog.listener = new OptionDialog.OptionListener() {
                        @Override
                        public void onOptionClick(int option) {
                            // Only option 2 calls setEnabled, and the dialog is dismissed after
                            // the check for every option.
                            if (option == 2) {
                                presenter.setEnabled(summary.getTask().getId() + "", offerPauseFinal != 0);
                            }
                            optionDialog.dismiss();
                        }
                    };
                } else if (buttonTag.equals("refresh_package")) {
                    // Opens RefreshPackageActivity without passing any task data.
                    startActivity(new Intent(getContext(), RefreshPackageActivity.class));
                    return;
                } else if (buttonTag.equals("timer_recommend")) {
                    // Opens the timer list for the task with mode 1, while auto_refresh below uses
                    // mode 2.
                    AppHelper.openTimerList(getContext(), summary.getTask().getId(), 1);
                    return;
                } else if (buttonTag.equals("auto_refresh")) {
                    AppHelper.openTimerList(getContext(), summary.getTask().getId(), 2);
                    return;
                } else {
                    // Unknown tags return before any dialog is shown.
                    return;
                }
                dialog = optionDialog;
            }
            // Every branch that reaches this line has assigned dialog.
            dialog.show();
        }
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
        // equals is called on the resource strings, so a null response does not throw at this
        // point.
        if (AppUtils.getString(R.string.stopRefreshTrue).equals(response) || AppUtils.getString(R.string.startRefreshTrue).equals(response)) {
            // Posts one refresh request for the stop list and one for the display list.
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
