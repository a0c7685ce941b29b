/*
 * Preview callback for the example image: any preview action opens the choice dialog for the
 * step's content, shown over the preview activity passed in rather than the step view's own
 * context.
 */
package app.task.step;

import android.app.Activity;

import com.sysaro.android.zxlib.view.preview.enitity.IPreviewInfo;

import com.sysaro.android.zxlib.view.preview.callback.PreviewCache;

public class ExamplePreviewCallback implements PreviewCache {
    public final TaskStepView2 stepView;

    public ExamplePreviewCallback(TaskStepView2 stepView) {
        this.stepView = stepView;
    }

    @Override
    public void onPreviewAction(Activity activity, IPreviewInfo iPreviewInfo) {
        TaskStepView2.showSelectDialog(stepView, activity, stepView.step.getContent());
    }
}
