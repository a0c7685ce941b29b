/*
 * Settings screen contract: show or hide loading, show an error, plus ErrorHandler.
 */
package app.settings.profile;

import app.net.proxy.ErrorHandler;

public interface SettingsView extends ErrorHandler {

    public void showLoading();

    public void hideLoading();

    public void showError();
}
