/*
 * Displayed-tasks tab, state 1, of the task manager; it routes each per-row action string from the
 * adapter to a dialog, a screen or a presenter call. Dialog actions attach listeners that validate
 * input and then call presenter methods. Results return through showResult, which can post a user
 * update event or ask both the stopped and the displayed tabs to reload over EventBus. Tapping a
 * row opens the management screen for that task with this tab's state.
 */
package app.task.manage.tab;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import app.adapter.listener.TaskManageAdapter;
import app.text.MsgUtils;
import app.model.TaskSummary;
import app.share.AppHelper;
import app.share.KeyValue;
import app.tag.ui.InputDialog;
import app.tag.ui.OptionDialog;
import app.task.status.TaskState;
import app.util2.AppUtils;

import com.zx.core.R;
import com.zx.core.code.activity.ManagerCenterActivity;
import com.zx.core.code.activity.RefreshPackageActivity;
import com.zx.core.code.activity.SendRedPackActivity;
import com.zx.core.code.dialog.AA_MainPageToppingDialog;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class TaskManagerFragment extends BaseTaskListFragment<TaskManageAdapter> {

    @Override
    public Integer getTaskState() {
        return 1;
    }

    @Override
    public TaskManageAdapter createAdapter() {
        return new TaskManageAdapter(getContext());
    }

    @Override
    public void onChildClick(View view, String type, int position, Object item) {
        // The super call records position, which the single-item refresh event relies on.
        super.onChildClick(view, type, position, item);
        TaskSummary task = (TaskSummary) item;
        // 我要审核的任务列表
        if (type.equals("check")) {
            AppHelper.openTaskCheckList(getContext(), task);
        }
        // 进行置顶
        else if (type.equals("top")) {

            Context context = getContext();
            Objects.requireNonNull(context);
            // The topping dialog needs an Activity, so the context is null-checked and cast; a
            // context that is not an Activity would throw ClassCastException.
            AA_MainPageToppingDialog dialog = new AA_MainPageToppingDialog((Activity) context);
            dialog.setOnClickListener(new TopDialogClickListener(this, dialog, task));
            dialog.show();
        }
        // 进行刷新
        else if (type.equals("refresh")) {
            OptionDialog dialog = AppUtils.createRefreshDialog(getContext());
            // The refresh confirmation uses CancelTaskListener, whose option 2 calls removeItem
            // for this task.
            dialog.listener = new CancelTaskListener(this, dialog, task);
            dialog.show();
        }
        // 发红包
        else if (type.equals("redpack")) {
            Context context = getContext();
            Intent intent = new Intent(context, SendRedPackActivity.class);
            intent.putExtra("taskId", task.getTask().getId());
            context.startActivity(intent);
        }
        // 加价
        else if (type.equals("addmoney")) {
            InputDialog dialog = AppUtils.createTipDialog(getContext());
            dialog.listener = new EditAmountClickListener(this, dialog, task);
            dialog.show();
        }
        // 加份数
        else if (type.equals("count")) {
            InputDialog dialog = AppUtils.createAddCountDialog(getContext());
            dialog.listener = new InputDialog.ActionListener() {
                @Override
                public void onAction(int type) {
                    // Type 2 dismisses without saving, while types other than 1 and 2 return with
                    // the dialog still open.
                    if (type != 2) {
                        if (type != 1) {
                            return;
                        }
                        EditText amountEt = dialog.inputEt;
                        if (AppHelper.isEmptyText(amountEt)) {
                            AppUtils.showToast("请输入数量");
                            return;
                        }
                        // parseInt throws NumberFormatException on text that is not a whole
                        // number.
                        int count = Integer.parseInt(amountEt.getText().toString());
                        // Fewer than 5 keeps the dialog open with a toast; 5 or more goes to
                        // setStatus, and the dialog is then dismissed.
                        if (count < 5) {
                            AppUtils.showToast("请至少增加5个名额");
                            return;
                        }
                        presenter.setStatus(String.valueOf(task.getTask().getId()), count);
                    }

                    dialog.dismiss();
                }
            };
            dialog.show();
        }
        // 快速审核
        else if (type.equals("fast")) {
            OptionDialog fastDialog = AppUtils.createAuditFastDialog(getContext(), task);

            fastDialog.listener = new OptionDialog.OptionListener() {
                @Override
                //  修改当前状态 如：手动审核变成快速审核
                public void onOptionClick(int type) {
                    fastDialog.dismiss();
                    if (type == 2) {
                        // The flag toggles fast audit: a current getAuditFast of 0 sends true, and
                        // any other value sends false.
                        presenter.setChecked(String.valueOf(task.getTask().getId()), task.getTask().getAuditFast() == 0 ? true : false);
                    }

                }
            };
            fastDialog.show();
        }
        // 暂停
        else if (type.equals("stop")) {
            OptionDialog stopDialog = new OptionDialog(getContext());
            stopDialog.titleTv.setText("提示");
            // pauseValue is 0 when the task is already stopped, so the dialog offers resume;
            // otherwise it is 1 and offers pause. The same value picks the confirm label and the
            // setEnabled flag, which is true for pause.
            int pauseValue = task.getTask().getState() == TaskState.TASK_STATE_STOP.getState() ? 0 : 1;   // 任务暂停

            if (pauseValue != 0) {
                stopDialog.messageTv.setText("任务暂停后将不再对外展示。\n请确定是否暂停？");
            } else {
                stopDialog.messageTv.setText("任务恢复后将对外展示。\n请确定是否恢复？");
            }
            stopDialog.messageTv.setGravity(Gravity.CENTER);
            stopDialog.cancelTv.setText(new StringBuilder().append("确定").append(pauseValue != 0 ? "暂停" : "恢复").toString());

            stopDialog.listener = new OptionDialog.OptionListener() {
                @Override
                public void onOptionClick(int type) {
                    if (type == 2) {
                        presenter.setEnabled(String.valueOf(task.getTask().getId()), pauseValue != 0 ? true : false);
                    }
                    // Unlike the other dialogs here, this one is dismissed after the presenter
                    // call, whatever the type.
                    stopDialog.dismiss();
                }
            };
            stopDialog.show();
        }
        // 自动刷新
        else if (type.equals("auto_refresh")) {
            // Both timer actions open the same timer list for this task; the last argument, 2 or
            // 1, is what distinguishes auto refresh from timer_recommend.
            AppHelper.openTimerList(getContext(), task.getTask().getId(), 2);
        } else if (type.equals("timer_recommend")) {
            AppHelper.openTimerList(getContext(), task.getTask().getId(), 1);
        }

        // 刷新功能购买
        else if (type.equals("refresh_package")) {
            startActivity(new Intent(getContext(), RefreshPackageActivity.class));
        }


    }

    @Override
    public void onItemClick2(int position, Object item) {
        super.onItemClick2(position, item);
        Intent intent = new Intent(getContext(), ManagerCenterActivity.class);
        intent.putExtra("state", getTaskState());
        // The id is read from dataList at the tapped position, not from the item argument.
        intent.putExtra("taskId", dataList.get(position).getTask().getId());
        startActivity(intent);

    }

    @Override
    public CharSequence getTitle() {
        return "展示中";
    }

    @Override
    public void onError2(int error, String msg) {
        super.onError2(error, msg);
        // After the base handling, error code 1111 shows a toast and opens RefreshPackageActivity.
        if (error == 1111) {
            AppUtils.showToast("刷新包次数不足，请先购买！");
            startActivity(new Intent(getContext(), RefreshPackageActivity.class));
        }
    }

    @Override
    public CharSequence getTipsText() {
        return "使用置顶和刷新，获得更多浏览曝光量";
    }

    @Override
    public void showResult(String msg, String type) {
        // The super call closes the loading dialog, toasts msg and reloads the task whose id is
        // the second argument, so that argument must be numeric.
        super.showResult(msg, type);
        // Matching either the top-task error or the no-refresh-package message posts
        // REQUEST_USER_UPDATE to the default EventBus.
        if (msg.equals(getString(R.string.errorTopTask)) || msg.equals(AppUtils.getString(R.string.noRefreshPackage))) {
            MsgUtils.postEvent("REQUEST_USER_UPDATE", null, EventBus.getDefault());
        }

        if (AppUtils.getString(R.string.startRefreshTrue).equals(msg) ||
                AppUtils.getString(R.string.stopRefreshTrue).equals(msg)
        ) {
            // A start or stop refresh success posts two reload events, one per state; each list
            // tab reloads only when the state matches its own, so both the stopped and the
            // displayed tabs refresh.
            EventBus.getDefault().post(new KeyValue("REQUEST_UPDATE_DATA_TASK_MANAGER_LIST", TaskState.TASK_STATE_STOP));
            EventBus.getDefault().post(new KeyValue("REQUEST_UPDATE_DATA_TASK_MANAGER_LIST", TaskState.TASK_STATE_DISPLAY));

        }

    }
}
