/*
 * Preview callback installed by PreviewClickListener: any action in the preview opens the step's
 * choice dialog for its content, over the preview activity.
 */
package app.task.step;

import android.app.Activity;

import com.sysaro.android.zxlib.view.preview.enitity.IPreviewInfo;

import com.sysaro.android.zxlib.view.preview.callback.PreviewCache;

public class StepPreviewCallback implements PreviewCache {
    public final TaskStepView2 stepView;

    public StepPreviewCallback(TaskStepView2 stepView) {
        this.stepView = stepView;
    }

    @Override
    public void onPreviewAction(Activity activity, IPreviewInfo iPreviewInfo) {
        TaskStepView2.showSelectDialog(stepView, activity, stepView.step.getContent());
    }
}
