/*
 * Shows the first profile from an IM SDK profile lookup on a BlacklistPresenter's view. An empty
 * result is turned into an error through this class's own onError.
 */
package app.presenter.friend;

import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.List;

public final class UserProfileCallback implements V2TIMValueCallback<List<V2TIMUserFullInfo>> {

    public final BlacklistPresenter owner;

    public UserProfileCallback(BlacklistPresenter o) {
        owner = o;
    }

    @Override
    public void onError(int i, String s) {
        FriendView friendView = owner.handler;
        if (friendView != null) {
            friendView.onError2(i, s);
        }
    }

    @Override
    public void onSuccess(List<V2TIMUserFullInfo> userInfos) {
        List<? extends V2TIMUserFullInfo> list = userInfos;
        if (list != null) {
            // Only index 0 is used, so a lookup for several ids shows just the first; a null list
            // is ignored and shows nothing.
            if (list.size() > 0) {
                FriendView friendView = owner.handler;
                if (friendView != null) {
                    friendView.showUserProfile(list.get(0));
                }
            } else {
                onError(1002, "没有找到该联系人！");
            }
        }
    }
}
