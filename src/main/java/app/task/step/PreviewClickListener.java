/*
 * Click handler for the type 3 display image that opens the preview activity with that single
 * image and installs a StepPreviewCallback in the shared PreviewManager.cache. A preview action
 * then opens the choice dialog, and unlike the type 2 image handler this one makes no signed
 * check.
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

public final class PreviewClickListener implements View.OnClickListener {
    public final TaskStepView2 stepView;

    public PreviewClickListener(TaskStepView2 stepView) {
        this.stepView = stepView;
    }

    @Override
    public final void onClick(View view) {
        ImageViewInfo imageViewInfo = new ImageViewInfo(stepView.step.getContent());
        // The on-screen rectangle of the thumbnail is stored in the info sent to the preview.
        stepView.imageView.getGlobalVisibleRect(imageViewInfo.bounds);
        // The step view's context must be an Activity, or this cast fails.
        Activity activity = (Activity) stepView.getContext();
        Intent intent = new Intent();
        intent.putExtra("com.xuexiang.xui.widget.preview.KEY_POSITION", 0);
        StepPreviewCallback previewCallback = new StepPreviewCallback(stepView);
        ArrayList list = new ArrayList();
        list.add(imageViewInfo);
        intent.putParcelableArrayListExtra("com.xuexiang.xui.widget.preview.KEY_IMAGE_PATHS", list);
        intent.putExtra("com.xuexiang.xui.widget.preview.KEY_DRAG", false);
        intent.setClass(activity, PreviewActivity.class);
        PreviewCache previousCallback = PreviewManager.cache;
        // The callback is set before startActivity, so it is already in place when the preview
        // starts.
        PreviewManager.cache = previewCallback;
        activity.startActivity(intent);
        // Zero for both resources suppresses the default transition.
        activity.overridePendingTransition(0, 0);
    }
}
