/*
 * Handles the two buttons of TaskRewardFragment, picked by the index given at construction: index
 * 0 finishes the host activity, if any, and posts a KeyValue "REQUEST_MAIN_SWITCH_FRAGMENT" with
 * value 1 on the default EventBus; index 1 opens LastIssueRankActivity with the fragment's
 * rankType as the "type" extra.
 */
package app.reward.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.share.KeyValue;

import com.zx.core.code.v2.activity.LastIssueRankActivity;

import org.greenrobot.eventbus.EventBus;

public final class TaskRewardClickListener implements View.OnClickListener {

    public final int index;
    public final Object fragment;

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                Activity activity = ((TaskRewardFragment) fragment).getActivity();
                if (activity != null) {
                    activity.finish();
                }

                // Posted even when no activity was attached to finish.
                EventBus.getDefault().post(new KeyValue("REQUEST_MAIN_SWITCH_FRAGMENT", 1));
                break;
            case 1:
                Intent intent = new Intent(((TaskRewardFragment) this.fragment).getActivity(), LastIssueRankActivity.class);
                intent.putExtra("type", ((TaskRewardFragment) fragment).rankType);
                ((TaskRewardFragment) this.fragment).startActivity(intent);
                break;
            default:
                // Any index other than 0 or 1 raises a NullPointerException here.
                throw null;
        }

    }

    public TaskRewardClickListener(int index, Object fragment) {
        this.index = index;
        this.fragment = fragment;
    }
}
