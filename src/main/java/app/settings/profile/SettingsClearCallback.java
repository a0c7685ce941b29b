/*
 * Observer for a SettingsPresenter request. Success ignores the String data and calls hideLoading
 * on the handler, and failure forwards code and message to onError2; a null handler skips both.
 */
package app.settings.profile;

import app.net.request.ApiObserver;

public class SettingsClearCallback extends ApiObserver<String> {

    public final SettingsPresenter presenter;

    public SettingsClearCallback(SettingsPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void onSuccess2(String data) {
        if (presenter.handler != null) {
            presenter.handler.hideLoading();
        }
    }


    @Override
    public void onFailure(int code, String error) {
        if (presenter.handler != null)
            presenter.handler.onError2(code, error);
    }
}
