/*
 * Observer that passes a successful response body to the ItemPresenter's view as-is, without
 * casting, and forwards failures as code and message. When the view is null, both outcomes are
 * dropped.
 */
package app.items;

import app.net.request.ApiObserver;

public class ObjectCallback extends ApiObserver<Object> {
    public final ItemPresenter presenter;

    public ObjectCallback(ItemPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess2(Object body) {
        if (presenter.handler != null) {
            presenter.handler.showItem(body);
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        if (presenter.handler != null) {
            presenter.handler.onError2(code, msg);
        }
    }
}
