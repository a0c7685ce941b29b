/*
 * Relays a token request made for the AdvancedAuthPresenter to its handler. Failures pass to
 * onError2 unchanged, and a successful token is delivered through onToken.
 */
package app.presenter.common;

import app.net.proxy.ErrorHandler;
import app.net.request.ApiObserver;
import app.ranking.view.LoginView;

public final class TokenCallback2 extends ApiObserver {

    public final AdvancedAuthPresenter presenter;

    public TokenCallback2(AdvancedAuthPresenter advancedAuthPresenter, String phone) {
        this.presenter = advancedAuthPresenter;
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
        String token = (String) result;
        // A success that carries a null token is turned into an error with code -1 and a fixed
        // message, so the view sees a failure instead of an empty token.
        if (token != null) {
            LoginView loginView = this.presenter.handler;
            if (loginView != null) {
                loginView.onToken(token);
            }
        } else {
            ErrorHandler errorHandler = this.presenter.handler;
            if (errorHandler != null) {
                errorHandler.onError2(-1, "token获取失败！");
            }
        }
    }
}
