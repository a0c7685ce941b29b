/*
 * Relays the result of an IM friendship call that returns per-user operation results to a
 * BlacklistPresenter's view. Errors go to onError2 with the SDK code and description, and success
 * calls onBlacklistChanged with op 1 without looking at the result list.
 */
package app.presenter.friend;

import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class BlacklistCallback implements V2TIMValueCallback<List<V2TIMFriendOperationResult>> {

    public final BlacklistPresenter owner;

    public BlacklistCallback(BlacklistPresenter o) {
        owner = o;
    }


    @Override
    public void onError(int i, String s) {
        if (s == null) {
            Intrinsics.checkNotNullParameter(s, "desc");
            throw null;
        }
        BlacklistPresenter blacklistPresenter = owner;
        FriendView friendView = (FriendView) blacklistPresenter.handler;
        if (friendView != null) {
            friendView.onError2(i, s);
        }
    }

    @Override
    public void onSuccess(List<V2TIMFriendOperationResult> t) {
        FriendView friendView = owner.handler;
        if (friendView != null) {
            // Op 1 here, while removeFromBlacklist reports 2, so the view can tell the two
            // outcomes apart.
            friendView.onBlacklistChanged(1);
        }
    }
}
