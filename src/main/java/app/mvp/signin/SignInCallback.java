/*
 * Passes fetched clock statistics to the sign-in view, or a failure's code and message to its
 * error handler; nothing is delivered while the view is null.
 */
package app.mvp.signin;

import app.model.ClockStatistics;
import app.net.request.ApiObserver;

public class SignInCallback extends ApiObserver {
    public final SignInPresenter presenter;
    @Override
    public void onFailure(int errorCode, String error) {
        if(presenter.handler != null){
            presenter.handler.onError2(errorCode, error);
        }
    }

    @Override
    public void onSuccess2(Object data) {
        // The result must be a ClockStatistics, since the cast fails on any other type.
        ClockStatistics clockStatistics = (ClockStatistics) data;
        if(presenter.handler != null){
            presenter.handler.showSignInRecord(clockStatistics);
        }
    }

    public SignInCallback(SignInPresenter presenter) {
        this.presenter = presenter;
    }
}
