/*
 * Delivers a version lookup to the detail presenter's handler: a success is cast to an app version
 * and passed to onSuccess, and a failure forwards its code and message to onError2.
 */
package app.detail;

import app.model.AppVersion;
import app.net.proxy.ApiCallback;
import app.net.request.ApiObserver;

public class DetailCallback extends ApiObserver {

    private final DetailPresenter presenter;

    public DetailCallback(DetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess2(Object object) {
        final AppVersion record = (AppVersion) object;
        // Without a handler the result is dropped.
        if (presenter.handler != null) {
            ((ApiCallback<AppVersion>) presenter.handler).onSuccess(record);
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        if (presenter.handler != null) {
            ((ApiCallback<AppVersion>) presenter.handler).onError2(code, msg);
        }
    }
}
