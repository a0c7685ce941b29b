package com.zx.core.code.v2.activity;

import android.view.View;

/**
 * Shared first listener of the title's right text on {@link LastIssueRankActivity} and
 * {@link PromotionRewardActivityV2}. Both screens replace it in the same initListener with the
 * listener that opens the rule page for the current tab, so a tap reaching this one does nothing.
 */
public final class TitleRightClickListener implements View.OnClickListener {
    public static final TitleRightClickListener INSTANCE = new TitleRightClickListener();

    @Override
    public void onClick(View view) {
    }
}
