/*
 * Turns an IM SDK friend-list result into a list of user profiles for a BlacklistPresenter's view.
 * A load failure is reported through showLoadError rather than the generic onError2.
 */
package app.presenter.friend;

import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FriendListCallback implements V2TIMValueCallback<List<V2TIMFriendInfo>> {

    public final BlacklistPresenter owner;

    public FriendListCallback(BlacklistPresenter o) {
        owner = o;
    }

    @Override
    public void onError(int i, String s) {
        if (s == null) {
            Intrinsics.checkNotNullParameter(s, "desc");
            throw null;
        }
        FriendView friendView = owner.handler;
        if (friendView != null) {
            friendView.showLoadError(i, s);
        }
    }

    @Override
    public void onSuccess(List<V2TIMFriendInfo> t) {
        List<? extends V2TIMFriendInfo> list = t;
        // A null list produces no view call at all, so the view keeps its current state; an empty
        // list still calls showFriends with an empty list.
        if (list != null) {
            ArrayList v2IMUserInfoList = new ArrayList();
            Iterator it = list.iterator();
            while (it.hasNext()) {
                V2TIMFriendInfo i = (V2TIMFriendInfo) it.next();
                V2TIMUserFullInfo v2IMUserFullInfo = i.getUserProfile();
                // Each friend must carry a profile: a null one fails here instead of putting a
                // null entry in the list.
                Intrinsics.checkNotNullExpressionValue(v2IMUserFullInfo, "i.userProfile");
                v2IMUserInfoList.add(v2IMUserFullInfo);
            }

            FriendView friendView = owner.handler;
            if (friendView != null) {
                friendView.showFriends(v2IMUserInfoList);
            }
        }
    }
}
