/*
 * Observer that casts a successful response body to a list of TaskOverview and shows it on the
 * ItemPresenter's view, or forwards the error code and message. Nothing reaches the view while it
 * is null.
 */
package app.items;

import app.model.TaskOverview;
import app.net.request.ApiObserver;

import java.util.List;

public class ListCallback extends ApiObserver {
    public final ItemPresenter presenter;

    public ListCallback(ItemPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess2(Object body) {
        List<TaskOverview> items = (List<TaskOverview>) body;
        if (presenter.handler != null) {
            presenter.handler.showItems(items);
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        if (presenter.handler != null) {
            presenter.handler.onError2(code, msg);
        }
    }
}
