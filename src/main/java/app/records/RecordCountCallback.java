/*
 * Observer that passes a total count to the RecordsPresenter's view, or the error code and
 * message, skipping both when the presenter has no view.
 */
package app.records;

import app.net.request.ApiObserver;

public class RecordCountCallback extends ApiObserver<Integer> {
    public final RecordsPresenter presenter;

    public RecordCountCallback(RecordsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess2(Integer total) {
        if (presenter.view != null) {
            // total stays a boxed Integer all the way to the view, so a null count is passed
            // through without unboxing.
            presenter.view.showRecordCount(total);
        }
    }

    @Override
    public void onFailure(int code, String message) {
        if (presenter.view != null) {
            presenter.view.onError2(code, message);
        }
    }
}
