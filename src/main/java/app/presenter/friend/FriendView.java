/*
 * Screen contract for the friend callbacks: loading state, friend list or its load error, one
 * profile, and blacklist changes tagged by an op code.
 */
package app.presenter.friend;

import app.net.proxy.ErrorHandler;

import com.tencent.imsdk.v2.V2TIMUserFullInfo;

import java.util.List;

public interface FriendView extends ErrorHandler {

    void showLoadError(int i, String msg);

    void showFriends(List<? extends V2TIMUserFullInfo> friends);

    void showLoading();

    void onBlacklistChanged(int op);

    void showUserProfile(V2TIMUserFullInfo userInfo);
}
