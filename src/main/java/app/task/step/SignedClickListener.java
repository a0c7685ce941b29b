/*
 * Click handler for the type 6 example area. When signed it forwards button type 1 to the step
 * view's buttonListener, doing nothing if none is set; when unsigned it shows a warning toast.
 */
package app.task.step;

import android.view.View;


import app.util2.AppUtils;

public final class SignedClickListener implements View.OnClickListener {
    public final TaskStepView2 stepView;

    public SignedClickListener(TaskStepView2 stepView) {
        this.stepView = stepView;
    }

    @Override
    public final void onClick(View view) {
        TaskStepView2 taskStepView2 = this.stepView;
        if (taskStepView2.signed) {
            TaskStepView2.ButtonClickListener buttonClickListener = taskStepView2.buttonListener;
            if (buttonClickListener != null) {
                buttonClickListener.onButtonClick(1);
            }
        } else {
            AppUtils.showWarningToast("\u8bf7\u5148\u62a5\u540d\u54e6~");
        }
    }
}
