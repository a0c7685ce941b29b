/*
 * Observer whose success calls showNetworkError on the ProfilePresenter handler. Its failure
 * reports onError2 with the fixed code -3 instead of the received code, keeping only the message.
 */
package app.settings.profile;

import app.net.request.ApiObserver;

public class ProfileFailCallback extends ApiObserver<Object> {

    public final ProfilePresenter presenter;

    public ProfileFailCallback(ProfilePresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void onSuccess2(Object data) {
        if (presenter.handler != null) {
            presenter.handler.showNetworkError();
        }
    }


    @Override
    public void onFailure(int code, String error) {
        if (presenter.handler != null)
            presenter.handler.onError2(-3, error);
    }
}
