/*
 * Submits real-name details through UserApi.updateAuthRealName and tells a LoginView the outcome:
 * onLoginDone on success, or onError2 with the server code and message on failure.
 */
package app.presenter.common;

import app.net.request.ApiObserver;
import app.user.api.BasePresenter;
import app.user.api.UserApi;
import app.ranking.view.LoginView;
import app.util2.AppUtils;

public final class AdvancedAuthPresenter extends BasePresenter<LoginView> {
    public AdvancedAuthPresenter(LoginView view) {
        super(view);
    }

    public final void submitRealName(String appKey, String authToken, String realName, String identityNum) {
        // Reads the inherited api once; if it is null, no request is made and the view gets no
        // callback at all.
        UserApi userApi = api;
        if (userApi != null) {
            AppUtils.subscribe(userApi.updateAuthRealName(appKey,authToken, realName, identityNum), new ApiObserver<Object>() {
                @Override
                public void onSuccess2(Object it) {
                    // The handler is read when the response arrives, not when the request is sent,
                    // and a null view simply drops the result.
                    LoginView loginView = AdvancedAuthPresenter.this.handler;
                    if (loginView != null) {
                        loginView.onLoginDone();
                    }
                }

                @Override
                public void onFailure(int code, String errMsg) {
                    LoginView loginView = AdvancedAuthPresenter.this.handler;
                    if (loginView != null) {
                        loginView.onError2(code, errMsg);
                    }
                }
            });
        }
    }
}
