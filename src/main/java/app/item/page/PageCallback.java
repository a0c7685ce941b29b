/*
 * Passes a PageResult's records to the page view, using the type given at construction to choose
 * refresh mode; failures go to onError2.
 */
package app.item.page;

import app.model.PageResult;
import app.net.request.ApiObserver;

public class PageCallback extends ApiObserver<PageResult> {
    private final PagePresenter presenter;
    private final int type;

    public PageCallback(PagePresenter presenter, int type) {
        this.presenter = presenter;
        this.type = type;
    }

    @Override
    public void onSuccess2(PageResult data) {
        if (null != presenter.handler) {
            // A type of 1 passes refresh=true, and any other type passes refresh=false.
            presenter.handler.showItems(data.getRecords(), type == 1);
        }
    }

    @Override
    public void onFailure(int requestCode, String errMsg) {
        if (null != presenter.handler) {
            presenter.handler.onError2(requestCode, errMsg);
        }
    }
}
