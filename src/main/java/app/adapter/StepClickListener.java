/*
 * On a step-row tap, passes the step and its type to the step dialog of the activity held in the
 * adapter's listener2.
 */
package app.adapter;

import android.view.View;

import com.zx.core.code.activity.publishtask.StepSettingActivity;
import com.zx.core.code.dialog.AA_PublishStepDialog;

import app.model.TaskStep;

public class StepClickListener implements View.OnClickListener {
    public final StepAdapter adapter;
    public final TaskStep item;

    public StepClickListener(StepAdapter adapter, TaskStep item) {
        this.adapter = adapter;
        this.item = item;
    }


    @Override
    public void onClick(View v) {
        StepAdapter.StepListener listener = adapter.listener2;
        if (listener != null) {
            // listener2 must be a StepSettingActivity or this cast throws ClassCastException. A
            // null stepDialog makes the tap do nothing.
            AA_PublishStepDialog dialog = ((StepSettingActivity) listener).stepDialog;
            if (dialog != null) {
                dialog.setupStep(item.getType(), item);
            }
        }
    }
}
