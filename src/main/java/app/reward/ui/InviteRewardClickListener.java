/*
 * Handles the two buttons of InviteRewardFragment, picked by the index given at construction:
 * index 0 opens V2InviteFriendActivity through AppUtils, and index 1 opens LastIssueRankActivity
 * with the fragment's rankType as the "type" extra.
 */
package app.reward.ui;

import android.content.Intent;
import android.view.View;

import com.zx.core.code.v2.activity.LastIssueRankActivity;
import com.zx.core.code.v2.activity.V2InviteFriendActivity;

import app.util2.AppUtils;

public final class InviteRewardClickListener implements View.OnClickListener {

    public final int index;
    public final Object fragment;

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                AppUtils.startActivity(((InviteRewardFragment) fragment).getActivity(), V2InviteFriendActivity.class);
                break;
            case 1:
                Intent intent = new Intent(((InviteRewardFragment) this.fragment).getActivity(), LastIssueRankActivity.class);
                intent.putExtra("type", ((InviteRewardFragment) fragment).rankType);
                ((InviteRewardFragment) this.fragment).startActivity(intent);
                break;
            default:
                // Only indexes 0 and 1 are wired; any other index makes throw null raise a
                // NullPointerException on click.
                throw null;
        }

    }

    public InviteRewardClickListener(int index, Object fragment) {
        this.index = index;
        this.fragment = fragment;
    }
}
