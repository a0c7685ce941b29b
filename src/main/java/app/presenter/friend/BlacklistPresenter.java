/*
 * Removes one user from the IM blacklist through the SDK's friendship manager. It shows the view's
 * loading state first, then reports the outcome to the same view from an anonymous callback.
 */
package app.presenter.friend;

import app.net.api.JsonPresenter;

import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class BlacklistPresenter extends JsonPresenter<FriendView> {

    public BlacklistPresenter(FriendView handler) {
        super(handler);
    }

    public final void removeFromBlacklist(String userId) {
        FriendView friendView = handler;
        if (friendView != null) {
            friendView.showLoading();
        }
        // The id is wrapped in a one-element list because the SDK call takes a batch; the per-user
        // results in the success list are not inspected.
        V2TIMManager.getFriendshipManager().deleteFromBlackList(kotlin.collections.CollectionsKt.listOf(new String[]{userId}), new V2TIMValueCallback<List<V2TIMFriendOperationResult>>() {
            @Override
            public void onError(int i, String s) {
                if (s == null) {
                    Intrinsics.checkNotNullParameter(s, "desc");
                    throw null;
                }
                // handler is read again when the callback fires, so a null view at that point just
                // drops the result.
                FriendView friendView = handler;
                if (friendView != null) friendView.onError2(i, s);
            }

            @Override
            public void onSuccess(List<V2TIMFriendOperationResult> v2TIMFriendOperationResults) {
                // 2 marks this removal, unlike the 1 sent by BlacklistCallback.
                if (handler != null)
                handler.onBlacklistChanged(2);
            }

        });
    }
}
