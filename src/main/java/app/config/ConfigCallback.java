/*
 * Observer that delivers a string-to-string configuration map to the ConfigPresenter's view,
 * skipping delivery when the presenter has no view.
 */
package app.config;

import app.net.request.ApiObserver;

import java.util.Map;

public class ConfigCallback extends ApiObserver<Map<String, String>> {
    public final ConfigPresenter presenter;

    public ConfigCallback(ConfigPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess2(Map<String, String> data) {
        if (presenter.view != null) {
            presenter.view.onConfigLoaded(data);
        }
    }

    @Override
    public void onFailure(int code, String message) {
    }
}
