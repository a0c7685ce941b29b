/*
 * Presenter whose view is a plain callback for an app version; it declares no requests of its own
 * and does nothing on init.
 */
package app.detail;

import app.model.AppVersion;
import app.net.api.ApiPresenter;
import app.net.proxy.ApiCallback;

public class DetailPresenter extends ApiPresenter<ApiCallback<AppVersion>> {

    public DetailPresenter(ApiCallback<AppVersion> handler) {
        super(handler);
    }

    @Override
    public void onInit() {

    }

}
