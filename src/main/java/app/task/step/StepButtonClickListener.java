package app.task.step;

import android.view.View;


/**
 * Forwards a click to the step view's button listener with argument 1; without a listener the
 * click does nothing.
 */
public final class StepButtonClickListener implements View.OnClickListener {
    public final TaskStepView2 stepView;

    public StepButtonClickListener(TaskStepView2 stepView) {
        this.stepView = stepView;
    }

    @Override
    public final void onClick(View view) {
        // The stored listener gets button type 1; with none set the click does nothing.
        TaskStepView2.ButtonClickListener buttonClickListener = this.stepView.buttonListener;
        if (buttonClickListener != null) {
            buttonClickListener.onButtonClick(1);
        }
    }
}
