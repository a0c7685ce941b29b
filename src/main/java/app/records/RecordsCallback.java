/*
 * Observer for one page of review items that picks the view method by pageType and forwards
 * failures to onError2, doing nothing when the presenter has no view.
 */
package app.records;

import app.model.ReviewItem;
import app.net.request.ApiObserver;

import java.util.List;

public class RecordsCallback extends ApiObserver<List<ReviewItem>> {
    public final Integer pageType;
    public final RecordsPresenter presenter;

    public RecordsCallback(RecordsPresenter presenter, Integer pageType) {
        this.pageType = pageType;
        this.presenter = presenter;
    }

    @Override
    public void onSuccess2(List<ReviewItem> data) {
        if (presenter.view != null) {
            // pageType is unboxed for this comparison, so a null pageType throws
            // NullPointerException; 1 goes to showRecordsFirstPage, while 2 or 0 goes to
            // showRecords.
            if (pageType == 1) {
                presenter.view.showRecordsFirstPage(data);
            } else {
                presenter.view.showRecords(data);
            }
        }
    }

    @Override
    public void onFailure(int code, String message) {
        if (presenter.view != null) {
            presenter.view.onError2(code, message);
        }
    }
}
