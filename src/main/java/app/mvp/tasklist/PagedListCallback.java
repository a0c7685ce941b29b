/*
 * Observer for one page of review items: failures go to the view's onError2, and a non-null list
 * is passed to showList with refresh set only when page equals 1.
 */
package app.mvp.tasklist;

import app.model.ReviewItem;
import app.net.request.ApiObserver;

import java.util.List;

public final class PagedListCallback extends ApiObserver<List<? extends ReviewItem>> {

    public final ListModel model;
    public final int page;

    public PagedListCallback(ListModel listModel, int size, int type, int page) {
        this.model = listModel;
        this.page = page;
    }

    @Override
    protected void onFailure(int code, String msg) {
        if (model.handler != null) model.handler.onError2(code, msg);
    }

    @Override
    protected void onSuccess2(List<? extends ReviewItem> t) {
        // A null list is dropped with no callback at all. Example: page 3 leads to showList(t,
        // false).
        if (t != null) if (model.handler != null)
            model.handler.showList(t, page == (1));
    }
}
