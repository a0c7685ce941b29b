/*
 * Handles two clicks of the punishment-rules screen, chosen by the action code given at
 * construction. Action 0 opens the rules image in a full-screen preview and action 1 closes the
 * host. The host is typed as Object, but both actions cast it to RulePunishmentActivity, so any
 * other host type fails with a ClassCastException.
 */
package com.zx.core.code.activity.rule;

import android.content.Intent;
import android.view.View;

import com.sysaro.android.zxlib.view.preview.callback.PreviewCache;
import com.sysaro.android.zxlib.view.preview.core.PreviewManager;

import com.sysaro.android.zxlib.view.preview.enitity.ImageViewInfo;
import com.sysaro.android.zxlib.view.preview.ui.PreviewActivity;

import java.util.ArrayList;

public final class RuleClickListener implements View.OnClickListener {
    public final Object host;
    public final int action;

    public RuleClickListener(int action, Object host) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // bounds receives the clicked view's visible on-screen rectangle, which travels
                // with the image info to the preview.
                ImageViewInfo imageViewInfo = new ImageViewInfo(app.service.oss.OssManager.buildFileUrl("commonImages", "rules.png"));
                view.getGlobalVisibleRect(imageViewInfo.bounds);
                RulePunishmentActivity rulePunishmentActivity = (RulePunishmentActivity) this.host;
                ArrayList images = new ArrayList();
                images.add(imageViewInfo);
                Intent intent = new Intent();
                // Position 0 points at the only image in the list, and dragging is turned off.
                intent.putExtra("com.xuexiang.xui.widget.preview.KEY_POSITION", 0);
                intent.putParcelableArrayListExtra("com.xuexiang.xui.widget.preview.KEY_IMAGE_PATHS", images);
                intent.putExtra("com.xuexiang.xui.widget.preview.KEY_DRAG", false);
                intent.setClass(rulePunishmentActivity, PreviewActivity.class);
                // reset the shared preview state before opening the preview
                PreviewCache previousCache = PreviewManager.cache;
                PreviewManager.cache = null;
                rulePunishmentActivity.startActivity(intent);
                // Zero for both animations opens the preview with no transition.
                rulePunishmentActivity.overridePendingTransition(0, 0);
                return;
            case 1:
                ((RulePunishmentActivity) this.host).finish();
                return;
            default:
                // Any other action code throws a NullPointerException.
                throw null;
        }
    }
}
