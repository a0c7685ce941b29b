/*
 * Relays a request made for the WxLoginPresenter to its handler. A failure goes to onError2, and a
 * success, cast to UserAccount, is shown through showProfile.
 */
package app.presenter.common;

import app.model.UserAccount;
import c.a.a.a.m.profile.ProfileView;
import app.net.proxy.ErrorHandler;
import app.net.request.ApiObserver;

public final class ResultCallback extends ApiObserver {
    public final WxLoginPresenter presenter;

    public ResultCallback(WxLoginPresenter wxLoginPresenter, String phone, String code) {
        this.presenter = wxLoginPresenter;
    }

    @Override
    public void onFailure(int code, String msg) {
        ErrorHandler errorHandler = this.presenter.handler;
        if (errorHandler != null) {
            errorHandler.onError2(code, msg);
        }
    }

    @Override
    public void onSuccess2(Object result) {
        // The result must be a UserAccount; a null result passes the cast and reaches showProfile
        // as null.
        UserAccount userAccount = (UserAccount) result;
        ProfileView profileView = this.presenter.handler;
        if (profileView != null) {
            profileView.showProfile(userAccount);
        }
    }
}
