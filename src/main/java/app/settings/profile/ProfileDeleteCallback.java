/*
 * String observer that reacts to success by calling showSaved on the ProfilePresenter handler,
 * ignoring the returned text. It forwards failures unchanged to onError2, and a null handler skips
 * both.
 */
package app.settings.profile;

import app.net.request.ApiObserver;

public class ProfileDeleteCallback extends ApiObserver<String> {

    public final ProfilePresenter presenter;

    public ProfileDeleteCallback(ProfilePresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void onSuccess2(String data) {
        if (presenter.handler != null) {
            presenter.handler.showSaved();
        }
    }


    @Override
    public void onFailure(int code, String error) {
        if (presenter.handler != null)
            presenter.handler.onError2(code, error);
    }
}
