/*
 * Pairs a ConfigView with the API presenter base; detach does nothing, and ConfigCallback reads
 * its view.
 */
package app.config;

import app.net.api.ApiPresenter;

public class ConfigPresenter extends ApiPresenter<ConfigView> {
    public ConfigPresenter(ConfigView view) {
        super(view);
    }

    @Override
    public void detach() {

    }
}
