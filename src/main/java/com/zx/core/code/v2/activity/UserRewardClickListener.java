/*
 * Click listener for UserRewardActivityV2 that chooses its action from an integer type given at
 * construction, acting on the activity passed in as target.
 */
package com.zx.core.code.v2.activity;

import android.view.View;

import app.util2.AppUtils;

import com.zx.core.code.v2.activity.rule.V2RuleUserRewardActivity;

import java.util.Objects;

public final class UserRewardClickListener implements View.OnClickListener {

    public final int type;
    /**
     * Typed Object, but both branches cast it to UserRewardActivityV2, so it must be that
     * activity.
     */
    public final Object target;

    // 0 closes the page, 1 opens the reward rules
    @Override
    public final void onClick(View view) {

        switch (type) {
            case 0:
                ((UserRewardActivityV2) target).finish();
                break;
            case 1:
                int defaultTab = UserRewardActivityV2.DEFAULT_TAB;
                Objects.requireNonNull((UserRewardActivityV2) target);
                AppUtils.startActivity((UserRewardActivityV2) target, V2RuleUserRewardActivity.class);
                break;
            default:
                // Any other type value throws a NullPointerException when the view is clicked.
                throw null;
        }
    }

    public UserRewardClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

}
