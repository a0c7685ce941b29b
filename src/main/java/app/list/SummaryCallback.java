/*
 * Passes today's total count to the summary presenter's handler: a successful response is cast to
 * that type and handed to onSuccess, and a failure forwards its code and message.
 */
package app.list;

import app.model.TodayTotalCount;
import app.net.proxy.ApiCallback;
import app.net.request.ApiObserver;

public class SummaryCallback extends ApiObserver {

    private final SummaryPresenter presenter;

    public SummaryCallback(SummaryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess2(Object object) {
        final TodayTotalCount record = (TodayTotalCount) object;
        // Without a handler the response is discarded.
        if (presenter.handler != null) {
            ((ApiCallback<TodayTotalCount>) presenter.handler).onSuccess(record);
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        if (presenter.handler != null) {
            ((ApiCallback<TodayTotalCount>) presenter.handler).onError2(code, msg);
        }
    }
}
