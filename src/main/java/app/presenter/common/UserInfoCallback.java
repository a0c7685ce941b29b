/*
 * Passes a JSONObject reply to the AdvancedAuthPresenter's LoginView through onUserInfo, and
 * failures to onError2.
 */
package app.presenter.common;

import app.net.request.ApiObserver;
import app.ranking.view.LoginView;

import com.alibaba.fastjson.JSONObject;

public final class UserInfoCallback extends ApiObserver<JSONObject> {
    public final AdvancedAuthPresenter presenter;

    @Override
    public void onFailure(int code, String errMsg) {
        LoginView loginView = this.presenter.handler;
        if (loginView != null) {
            loginView.onError2(code, errMsg);
        }
    }

    public UserInfoCallback(AdvancedAuthPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onSuccess2(JSONObject it) {
        // A null body is ignored without any view call, so the LoginView hears nothing when a call
        // succeeds with no data.
        if (it != null) {
            LoginView loginView = this.presenter.handler;
            if (loginView != null) {
                loginView.onUserInfo(it);
            }
        }
    }
}
