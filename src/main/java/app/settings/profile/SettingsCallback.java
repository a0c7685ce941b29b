/*
 * String observer for SettingsPresenter. Success ignores the returned text and calls showError on
 * the handler, and failure passes code and message to onError2; a null handler skips both.
 */
package app.settings.profile;

import app.net.request.ApiObserver;

public class SettingsCallback extends ApiObserver<String> {

    public final SettingsPresenter presenter;

    public SettingsCallback(SettingsPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void onSuccess2(String data) {
        if (presenter.handler != null) {
            presenter.handler.showError();
        }
    }


    @Override
    public void onFailure(int code, String error) {
        if (presenter.handler != null)
            presenter.handler.onError2(code, error);
    }
}
