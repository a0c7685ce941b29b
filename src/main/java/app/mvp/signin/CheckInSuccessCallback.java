/*
 * Reports a completed check-in to the sign-in view as status 1 with a fixed message, or passes a
 * failure's code and message to its error handler.
 */
package app.mvp.signin;

import app.net.request.ApiObserver;

public class CheckInSuccessCallback extends ApiObserver<Object> {
    public final SignInPresenter presenter;
    @Override
    public void onFailure(int errorCode, String error) {
        if(presenter.handler != null){
            presenter.handler.onError2(errorCode, error);
        }
    }

    @Override
    public void onSuccess2(Object data) {
        if(presenter.handler != null){
            presenter.handler.showSignInResult(1, "打卡成功~~等候瓜分奖励吧！");
        }
    }

    public CheckInSuccessCallback(SignInPresenter presenter) {
        this.presenter = presenter;
    }
}
