/*
 * Routes clicks for the promotion reward screen. The action code fixed at construction picks the
 * behaviour, and the activity is cast to PromotionRewardActivityV2.
 */
package com.zx.core.code.v2.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.util2.AppUtils;
import app.ui.ids.ResourceIds;

import com.zx.core.code.v2.activity.rule.V2RuleFissionRewardActivity;
import com.zx.core.code.v2.activity.rule.V2RulePromotionRewardActivity;

public final class ActionClickListener implements View.OnClickListener {
    public final Object activity;
    public final int action;

    public ActionClickListener(int action, Object activity) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Code 0 closes the screen and code 1 opens the rule page for the visible tab. Any other
        // code fails with a NullPointerException from throw null.
        switch (this.action) {
            case 0:
                ((PromotionRewardActivityV2) this.activity).finish();
                return;
            case 1:
                final ViewPager viewPager = (ViewPager) ((PromotionRewardActivityV2) this.activity).getCachedView(ResourceIds.viewpager);
                // Page 0 is the promotion tab, so its rules open; every other page opens the
                // fission rules.
                if (viewPager.getCurrentItem() == 0) {
                    AppUtils.startActivity(((PromotionRewardActivityV2) this.activity), V2RulePromotionRewardActivity.class);
                    return;
                } else {
                    AppUtils.startActivity(((PromotionRewardActivityV2)this.activity),V2RuleFissionRewardActivity.class);
                    return;
                }
            default:
                throw null;
        }
    }
}
