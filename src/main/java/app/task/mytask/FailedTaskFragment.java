/*
 * Shows the user's rejected task submissions, loaded through the shared presenter with the fail
 * status. Row buttons lead to three flows. A resubmit warning dialog is handed to
 * TaskDetailsLauncher, a report confirmation is handed to TipOffDialogListener, and a
 * reject-detail screen is filled from the row in dataList. Tapping the row itself opens the task
 * for editing by task id.
 */
package app.task.mytask;

import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.View;

import app.model.RejectReasonInfo;
import app.model.TaskSubmission2;
import app.share.AppHelper;
import app.signup.manage.SignUpManagePresenter;
import app.tag.ui.OptionDialog;
import app.task.status.TaskStatus;
import app.util2.AppUtils;

import com.zx.core.code.activity.NoPassDetailActivity;

public class FailedTaskFragment extends TaskListBaseFragment {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public void requestPage(int pageSize, int pageIndex) {
        ((SignUpManagePresenter) presenter).loadSignUps(TaskStatus.TASK_STATUS_FAIL.getStatus(), pageSize, pageIndex);
    }

    @Override
    public CharSequence getTitle() {
        return "未通过";
    }

    @Override
    public void onChildClick(View view, String action, int position, Object data) {
        TaskSubmission2 submission = (TaskSubmission2) data;
        if (action.equals("btn1")) {//再次提交
            // Remaining attempts are 2 minus the submit counter, so a counter of 0 gives 2 and a
            // counter of 1 gives 1. The span over characters 3 to 4 then colours that single
            // digit, which follows the three-character prefix.
            String msg = "您还有" + (2 - submission.getSubmitCounter()) + "次重新提交的机会，请谨慎修改！！！";
            OptionDialog dialog = new OptionDialog(getContext());
            SpannableStringBuilder highlightText = AppUtils.setColorSpan(msg, 3, 4, AppUtils.getThemeColor());
            dialog.messageTv.setText(highlightText);
            dialog.titleTv.setText("提示");
            dialog.messageTv.setGravity(Gravity.CENTER);
            dialog.cancelTv.setText("继续");
            dialog.confirmTv.setText("我再想想");
            // The launcher dismisses the dialog on any choice and opens the edit screen only for
            // choice 2.
            dialog.listener = new TaskDetailsLauncher(this, dialog, submission);
            dialog.show();
        } else if (action.equals("btn2")) {//我要举报
            OptionDialog dialog = new OptionDialog(getContext());
            dialog.titleTv.setText("提示");
            String text = "若任务不通过，可根据原因先与悬赏主沟通，再重新提交任务。" +
                    "\n一旦举报败诉，任务无法再重新提交审核。若存在恶意举报，直接封号。" +
                    "\n确定举报？";
            String question = "确定举报？";
            // The question is the closing sentence of text, so indexOf finds it and the span runs
            // from there to the end, colouring only the final confirmation.
            int index = text.indexOf(question);
            SpannableStringBuilder highlightText = AppUtils.setColorSpan(text, index, index + question.length(), AppUtils.getThemeColor());
            dialog.messageTv.setText(highlightText);
            dialog.messageTv.setGravity(Gravity.CENTER);
            dialog.cancelTv.setText("确定");
            dialog.listener = new TipOffDialogListener(this, dialog, submission);
            dialog.show();
        } else if (action.equals("lookDetail")) {//查看详情
            RejectReasonInfo rejectReasonInfo = new RejectReasonInfo();
            // The reject details are read from dataList at this position, not from data.
            rejectReasonInfo.setRejectReason(dataList.get(position).getRejectReason());
            rejectReasonInfo.setRejectReasonImg(dataList.get(position).getRejectImgs());
            Intent intent = new Intent(getContext(), NoPassDetailActivity.class);
            // NoPassDetailActivity receives the reason and the images together under the single
            // key failDetail.
            intent.putExtra("failDetail", rejectReasonInfo);
            startActivity(intent);
        }
    }

    @Override
    public void onItemClick2(int position, Object data) {
        TaskSubmission2 submission = (TaskSubmission2) data;
        // Overrides the base row tap to open the task for editing, passing this fragment's context
        // instead of its activity.
        AppHelper.openTaskDetailsForEdit(getContext(), submission.getTaskId(), null);
    }
}
