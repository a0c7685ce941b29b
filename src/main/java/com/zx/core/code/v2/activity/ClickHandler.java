package com.zx.core.code.v2.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.util2.AppUtils;
import app.res.generated.ids.ResourceIds;

import com.zx.core.code.v2.activity.rule.V2RulePromotionRewardActivity;
import com.zx.core.code.v2.activity.rule.V2RuleUserRewardActivity;

/**
 * Click listener of {@link LastIssueRankActivity}: type 0 closes the screen,
 * type 1 opens the rule page for the current tab.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int type;

    public final Object target;

    public ClickHandler(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        if (i == 0) {
            ((LastIssueRankActivity) this.target).finish();
        } else if (i == 1) {
            ViewPager viewPager = (ViewPager) ((LastIssueRankActivity) this.target).findCachedView(ResourceIds.viewpager);
            int currentItem = viewPager.getCurrentItem();
            if (currentItem != 0) {
                if (currentItem == 1 || currentItem == 2) {
                    LastIssueRankActivity activity = (LastIssueRankActivity) this.target;
                    AppUtils.startActivity(activity, V2RuleUserRewardActivity.class);
                    return;
                }
                return;
            }
            LastIssueRankActivity activity2 = (LastIssueRankActivity) this.target;
            AppUtils.startActivity(activity2, V2RulePromotionRewardActivity.class);
        } else {
            throw null;
        }
    }
}
