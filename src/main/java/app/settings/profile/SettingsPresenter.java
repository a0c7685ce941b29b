/*
 * Presenter for the settings screen with an empty onInit; its handler is read by the settings
 * callbacks.
 */
package app.settings.profile;

import app.net.api.ApiPresenter;

public class SettingsPresenter extends ApiPresenter<SettingsView> {


    public SettingsPresenter(SettingsView view) {
        super(view);
    }

    @Override
    public void onInit() {

    }

}
