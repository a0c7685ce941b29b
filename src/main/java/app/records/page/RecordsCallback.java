/*
 * Delivers a PageResult's records to RecordsView.showRecords when the presenter's handler is
 * present. onFailure takes no action.
 */
package app.records.page;

import app.model.PageResult;
import app.net.request.ApiObserver;

public class RecordsCallback extends ApiObserver<PageResult> {
    private final RecordsPresenter presenter;

    public RecordsCallback(RecordsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess2(PageResult data) {
        if (null != presenter.handler) {
            presenter.handler.showRecords(data.getRecords());
        }
    }

    @Override
    public void onFailure(int requestCode, String errMsg) {

    }
}
