/*
 * Reports a completed enrollment as status 0 with a fixed message, which lets the view tell it
 * from a check-in with status 1; failures go to the error handler.
 */
package app.mvp.signin;

import app.net.request.ApiObserver;

public class EnrollSuccessCallback extends ApiObserver<Object> {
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
            presenter.handler.showSignInResult(0, "报名成功~~别忘了明早打卡哦~");
        }
    }

    public EnrollSuccessCallback(SignInPresenter presenter) {
        this.presenter = presenter;
    }
}
