/*
 * Network observer for a JsonPresenter: failures go to the view's onError2 with code and message,
 * and success calls showJson on the view.
 */
package app.presenter.json;

import app.net.request.ApiObserver;

import com.google.gson.JsonObject;

public class JsonCallback extends ApiObserver {

    public final JsonPresenter presenter;

    public JsonCallback(JsonPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(int code, String msg) {
        if (presenter.handler != null) {
            presenter.handler.onError2(code, msg);
        }
    }

    @Override
    public void onSuccess2(Object data) {
        // A payload of any other type throws ClassCastException here.
        JsonObject record = (JsonObject) data;
        if (presenter.handler != null) {
            presenter.handler.showJson();
        }
    }
}
