/*
 * A click handler shared by the two buttons of GameRewardFragment, where the type fixed at
 * construction picks the action.
 */
package app.reward.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.share.KeyValue;

import com.zx.core.code.v2.activity.LastIssueRankActivity;

public final class RewardClickListener implements View.OnClickListener {
    public final int type;
    /**
     * Held as Object but cast to GameRewardFragment on every click, so only that fragment may be
     * passed.
     */
    public final Object fragment;

    public RewardClickListener(int type, Object fragment) {
        this.type = type;
        this.fragment = fragment;
    }

    // type 0 closes the screen and switches the main screen's fragment, type 1 opens the last issue ranking
    @Override
    public final void onClick(View view) {
        int type = this.type;
        if (type == 0) {
            Activity activity = ((GameRewardFragment) this.fragment).getActivity();
            if (activity != null) {
                activity.finish();
            }
            // Posted to the default EventBus even when no activity was attached to finish.
            org.greenrobot.eventbus.EventBus.getDefault().post(new KeyValue("REQUEST_MAIN_SWITCH_FRAGMENT", 3));
        } else if (type != 1) {
            throw null;
        } else {
            Intent intent = new Intent(((GameRewardFragment) this.fragment).getActivity(), LastIssueRankActivity.class);
            // Passes the fragment's rankType so the opened screen uses the same type.
            intent.putExtra("type", ((GameRewardFragment) this.fragment).rankType);
            ((GameRewardFragment) this.fragment).startActivity(intent);
        }
    }
}
