/*
 * Tells the record view that a request succeeded without passing on the response, or forwards a
 * failure's code and message; nothing happens when the presenter has no view.
 */
package app.record;

import app.net.request.ApiObserver;

public class RecordCallback extends ApiObserver<Object> {

    private final RecordPresenter presenter;

    public RecordCallback(RecordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess2(Object object) {
        if (presenter.handler != null) {
            ((RecordView) presenter.handler).onSuccess();
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        if (presenter.handler != null) {
            ((RecordView) presenter.handler).onError2(code, msg);
        }
    }
}
