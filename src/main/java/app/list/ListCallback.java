/*
 * Delivers a page of friend shares to the list view, where the type given at construction chooses
 * between appending with a total and replacing the list.
 */
package app.list;

import app.model.FriendShare;
import app.model.PageResult;
import app.net.request.ApiObserver;

public class ListCallback extends ApiObserver {

    private final ListPresenter presenter;
    /**
     * Only 1 selects the append path; every other value replaces the shown records.
     */
    private final int type;

    public ListCallback(ListPresenter presenter, int type) {
        this.presenter = presenter;
        this.type = type;
    }

    @Override
    public void onSuccess2(Object object) {
        final PageResult<FriendShare> page = (PageResult<FriendShare>) object;
        if (presenter.handler != null) {
            // The total is shown only on the append path, and before the new records are added.
            if (type == 1) {
                ((ListView) presenter.handler).showTotal(page.getTotal());
                ((ListView) presenter.handler).appendRecords(page.getRecords());
            } else {
                ((ListView) presenter.handler).showRecords(page.getRecords());
            }
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        if (presenter.handler != null) {
            ((ListView) presenter.handler).onError2(code, msg);
        }
    }
}
