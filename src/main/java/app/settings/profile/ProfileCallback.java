/*
 * Observer used by ProfilePresenter.handleResult for the profile update. A String success ignores
 * its content and calls showSaved, and a failure passes code and message to onError2.
 */
package app.settings.profile;

import app.net.request.ApiObserver;

public class ProfileCallback extends ApiObserver<String> {

    public final ProfilePresenter presenter;

    public ProfileCallback(ProfilePresenter presenter) {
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
