/*
 * Click handler for the type 6 example image that opens the full-screen preview activity with that
 * one image. Before starting the activity it puts an ExamplePreviewCallback into the static
 * PreviewManager.cache, so an action taken in the preview leads to this step's choice dialog. No
 * signed check is made.
 */
package app.task.step;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.sysaro.android.zxlib.view.preview.enitity.ImageViewInfo;
import com.sysaro.android.zxlib.view.preview.ui.PreviewActivity;

import java.util.ArrayList;

import com.sysaro.android.zxlib.view.preview.callback.PreviewCache;
import com.sysaro.android.zxlib.view.preview.core.PreviewManager;

public final class ExamplePreviewClickListener implements View.OnClickListener {
    public final TaskStepView2 stepView;

    public ExamplePreviewClickListener(TaskStepView2 stepView) {
        this.stepView = stepView;
    }

    @Override
    public final void onClick(View view) {
        ImageViewInfo imageViewInfo = new ImageViewInfo(stepView.step.getContent());
        // Fills the info's bounds with the image's visible rectangle in screen coordinates, so the
        // preview receives where the thumbnail sits on screen.
        stepView.imageView.getGlobalVisibleRect(imageViewInfo.bounds);
        // The cast needs the step view to have been created with an Activity context.
        Activity activity = (Activity) stepView.getContext();
        Intent intent = new Intent();
        intent.putExtra("com.xuexiang.xui.widget.preview.KEY_POSITION", 0);
        ExamplePreviewCallback previewCallback = new ExamplePreviewCallback(stepView);
        ArrayList list = new ArrayList();
        list.add(imageViewInfo);
        intent.putParcelableArrayListExtra("com.xuexiang.xui.widget.preview.KEY_IMAGE_PATHS", list);
        intent.putExtra("com.xuexiang.xui.widget.preview.KEY_DRAG", false);
        intent.setClass(activity, PreviewActivity.class);
        PreviewCache previousCallback = PreviewManager.cache;
        // The cache is static, so this callback replaces whichever one an earlier preview launch
        // set.
        PreviewManager.cache = previewCallback;
        activity.startActivity(intent);
        // Passing zero for both animations turns off the default activity transition.
        activity.overridePendingTransition(0, 0);
    }
}
