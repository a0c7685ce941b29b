/*
 * Click handler that copies the step's content to the clipboard and shows a confirmation toast,
 * but only once the step view is signed; before that it shows a warning toast instead.
 */
package app.task.step;

import android.view.View;

import app.util2.AppUtils;

public final class CopyClickListener implements View.OnClickListener {
    public final TaskStepView2 stepView;

    public CopyClickListener(TaskStepView2 stepView) {
        this.stepView = stepView;
    }

    @Override
    public final void onClick(View view) {
        TaskStepView2 taskStepView2 = this.stepView;
        // The flag is read at click time, so a handler bound before setSign(true) starts copying
        // as soon as the flag changes.
        if (taskStepView2.signed) {
            AppUtils.copyToClipboard(taskStepView2.getContext(), taskStepView2.step.getContent());
            AppUtils.showToast("\u5df2\u590d\u5236\u81f3\u526a\u8d34\u677f");
        } else {
            AppUtils.showWarningToast("\u8bf7\u5148\u62a5\u540d\u54e6~");
        }
    }
}
