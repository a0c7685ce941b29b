/*
 * Lists tasks the user has signed up for and is still working on, and offers cancel or delete on
 * each row depending on its status. Both actions confirm in an OptionDialog and show a loading
 * message through the presenter's view. They then call the presenter's api through
 * AppUtils.subscribe, with a callback bound to the presenter. showToast is overridden so that the
 * two success messages reload the current page of 25.
 */
package app.task.mytask;

import android.view.View;

import app.model.TaskSubmission2;
import app.net.proxy.ErrorHandler;
import app.share.AppHelper;
import app.signup.manage.CancelSignUpCallback;
import app.signup.manage.DeleteSignUpCallback;
import app.signup.manage.SignUpManagePresenter;
import app.signup.manage.SignUpManageView;
import app.tag.ui.OptionDialog;
import app.task.status.TaskStatus;
import app.util2.AppUtils;

public class OngoingTaskFragment extends TaskListBaseFragment {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public void requestPage(int pageSize, int pageIndex) {
        ((SignUpManagePresenter) presenter).loadSignUps(TaskStatus.TASK_STATUS_TAKE.getStatus(), pageSize, pageIndex);
    }

    @Override
    public void showToast(String msg) {
        // The loading dialog opened by showMessage is closed for every message, success or not.
        loadingDialog.cancel();
        AppUtils.showToast(msg);
        // Only these exact texts trigger a reload, and any other message just shows the toast. The
        // page held in pageIndex is requested again, not the first page.
        if (msg.equals("报名已取消")) {
            requestPage(25, pageIndex);
        }
        if (msg.equals("删除成功！")) {
            requestPage(25, pageIndex);
        }
    }

    @Override
    public CharSequence getTitle() {
        return "进行中";
    }

    @Override
    public void onChildClick(View view, String action, int position, Object data) {
        TaskSubmission2 submission = (TaskSubmission2) data;
        if (action.equals("btn1")) {//取消报名
            // A row that has timed out cannot be cancelled, so btn1 instead opens the task for
            // editing.
            if (TaskStatus.getStatus(submission.getState()) != TaskStatus.TASK_STATUS_TIMEOUT) {
                OptionDialog dialog = new OptionDialog(getContext());
                dialog.messageTv.setText("确定取消报名？");
                dialog.titleTv.setText("提示");
                dialog.listener = (choice) -> {
                    // Only choice 2 sends the request, while the dialog is dismissed for every
                    // choice. The view is null-checked before the loading message is shown on it.
                    if (choice == 2) {
                        SignUpManagePresenter signUpPresenter = (SignUpManagePresenter) presenter;
                        Integer id = submission.getId();
                        ErrorHandler signUpView = signUpPresenter.view;
                        if (signUpView != null) {
                            ((SignUpManageView) signUpView).showMessage("正在取消报名");
                        }
                        AppUtils.subscribe(signUpPresenter.api.cancelSignUp(id), new CancelSignUpCallback(signUpPresenter));
                    }
                    dialog.dismiss();
                };
                dialog.show();
            } else {
                AppHelper.openTaskDetailsForEdit(getContext(), submission.getTaskId(), null);
            }
        } else if (action.equals("btn2")) {//删除记录
            // The two checks are independent. A timed-out row asks to delete its record, a row
            // still in the taken state opens the task for editing, and any other state does
            // nothing.
            if (TaskStatus.TASK_STATUS_TIMEOUT == TaskStatus.getStatus(submission.getState())) {
                OptionDialog dialog = new OptionDialog(getContext());
                dialog.messageTv.setText("确定删除记录？");
                dialog.titleTv.setText("提示");
                dialog.listener = (choice) -> {
                    if (choice == 2) {
                        SignUpManagePresenter signUpPresenter = (SignUpManagePresenter) presenter;
                        Integer id = submission.getId();
                        ErrorHandler signUpView = signUpPresenter.view;
                        if (signUpView != null) {
                            ((SignUpManageView) signUpView).showMessage("正在删除...");
                        }
                        AppUtils.subscribe(signUpPresenter.api.deleteSignUp(id), new DeleteSignUpCallback(signUpPresenter));
                    }
                    dialog.dismiss();
                };
                dialog.show();
            }
            if (TaskStatus.TASK_STATUS_TAKE == TaskStatus.getStatus(submission.getState())) {
                AppHelper.openTaskDetailsForEdit(getActivity(), submission.getTaskId(), null);
            }
        }
    }
}
