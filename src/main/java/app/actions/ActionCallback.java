/*
 * Relays an API call's outcome to the view held by an ActionPresenter. Success only hides the
 * loading indicator and discards the data; failure forwards the code and message.
 */
package app.actions;

import app.net.request.ApiObserver;

public final class ActionCallback extends ApiObserver<Object> {
    public final ActionPresenter presenter;

    public ActionCallback(ActionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess2(Object data) {
        ActionView handler = presenter.handler;
        if (handler != null) handler.hideLoading();
    }

    @Override
    public void onFailure(int code, String msg) {
        ActionView handler = presenter.handler;
        if (handler != null) handler.onError2(code, msg);
    }
}
