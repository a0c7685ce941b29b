/*
 * Opens a full-screen preview of the rules image from the rule report screen. The image URL is
 * built from a storage folder and a file name, and the start bounds come from the tapped view.
 * Both go into an intent for the preview activity with position 0 and dragging off. The shared
 * preview cache is cleared before launch, and the transition animation is suppressed.
 */
package app.rule;

import android.content.Intent;
import android.view.View;

import com.sysaro.android.zxlib.view.preview.callback.PreviewCache;
import com.sysaro.android.zxlib.view.preview.core.PreviewManager;

import com.sysaro.android.zxlib.view.preview.enitity.ImageViewInfo;
import com.sysaro.android.zxlib.view.preview.ui.PreviewActivity;
import com.zx.core.code.activity.rule.RuleReport2Activity;

import java.util.ArrayList;
import java.util.Objects;

public final class RuleReportImageClickListener implements View.OnClickListener {

    public final RuleReport2Activity activity;

    public RuleReportImageClickListener(RuleReport2Activity ruleReport2Activity) {
        this.activity = ruleReport2Activity;
    }

    @Override
    public final void onClick(View v) {
        RuleReport2Activity ruleReport2Activity = activity;
        Objects.requireNonNull(ruleReport2Activity);
        ImageViewInfo imageViewInfo = new ImageViewInfo(app.service.oss.OssManager.buildFileUrl("commonImages", "rules.png"));
        // Fills the info's bounds with the tapped view's visible rectangle on screen, which gives
        // the preview its starting position.
        v.getGlobalVisibleRect(imageViewInfo.bounds);
        Intent intent = new Intent();
        // Position 0 selects the only image in the one-element list built below.
        intent.putExtra("com.xuexiang.xui.widget.preview.KEY_POSITION", 0);
        ArrayList<ImageViewInfo> arrayList = new ArrayList<>();
        arrayList.add(imageViewInfo);
        intent.putParcelableArrayListExtra("com.xuexiang.xui.widget.preview.KEY_IMAGE_PATHS", arrayList);
        intent.putExtra("com.xuexiang.xui.widget.preview.KEY_DRAG", false);
        intent.setClass(ruleReport2Activity, PreviewActivity.class);
        // Clear the pending preview state before launching the preview
        PreviewCache previewCache = PreviewManager.cache;
        PreviewManager.cache = null;
        ruleReport2Activity.startActivity(intent);
        // Passing 0 for both the enter and exit animations turns off the default activity
        // transition.
        ruleReport2Activity.overridePendingTransition(0, 0);
    }
}
