/*
 * Observer that ignores the returned data: on success it tells the presenter's view to show its
 * empty state, and on failure it passes on the code and message.
 */
package app.details;

import app.net.request.ApiObserver;

public class ItemDetailCallback extends ApiObserver<Object> {
    public final DetailPresenter presenter;

    public ItemDetailCallback(DetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess2(Object data) {
        if (presenter.handler != null) {
            presenter.handler.showEmpty();
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        if (presenter.handler != null) {
            presenter.handler.onError2(code, msg);
        }
    }
}
