/*
 * Signals the pay view that its details have loaded; the response must be a Gson JsonObject for
 * the cast to succeed, while onLoaded receives no data, and failures go to onError2.
 */
package app.pay;

import app.net.request.ApiObserver;

import com.google.gson.JsonObject;

public class PayDetailCallback extends ApiObserver {

    private final PayPresenter presenter;

    public PayDetailCallback(PayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess2(Object object) {
        final JsonObject json = (JsonObject) object;
        if (presenter.handler != null) {
            ((PayView) presenter.handler).onLoaded();
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        if (presenter.handler != null) {
            ((PayView) presenter.handler).onError2(code, msg);
        }
    }
}
