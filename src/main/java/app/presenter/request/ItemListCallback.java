/*
 * Network observer that casts a successful payload to a list of fresh tasks and hands it to the
 * RequestPresenter's view through showItems. Failures go to onError2.
 */
package app.presenter.request;

import app.model.FreshTask;
import app.net.request.ApiObserver;

import java.util.List;

public class ItemListCallback extends ApiObserver {

    public final RequestPresenter presenter;

    public ItemListCallback(RequestPresenter presenter) {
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
        // Unchecked cast; the elements are only type-checked when they are read.
        List<FreshTask> records = (List<FreshTask>) data;
        if (presenter.handler != null) {
            presenter.handler.showItems(records);
        }
    }
}
