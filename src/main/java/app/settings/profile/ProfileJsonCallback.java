/*
 * Accepts a Gson JsonObject but never reads it: success only calls showSaved on the
 * ProfilePresenter handler, and failure forwards code and message to onError2. A null handler
 * skips both.
 */
package app.settings.profile;

import app.net.request.ApiObserver;

import com.google.gson.JsonObject;

public class ProfileJsonCallback extends ApiObserver<JsonObject> {

    public final ProfilePresenter presenter;

    public ProfileJsonCallback(ProfilePresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void onSuccess2(JsonObject data) {
        if (presenter.handler != null) {
            presenter.handler.showSaved();
        }
    }


    @Override
    public void onFailure(int code, String error) {
        if (presenter.handler != null)
            presenter.handler.onError2(code, error);
    }
}
