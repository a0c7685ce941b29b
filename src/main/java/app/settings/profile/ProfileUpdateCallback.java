/*
 * String observer for ProfilePresenter that calls showSaved when the request succeeds, without
 * reading the returned text. It forwards failures with their code and message to onError2 and
 * skips both on a null handler.
 */
package app.settings.profile;

import app.net.request.ApiObserver;

public class ProfileUpdateCallback extends ApiObserver<String> {

    public final ProfilePresenter presenter;

    public ProfileUpdateCallback(ProfilePresenter presenter) {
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
