/*
 * Presenter whose view is a callback for today's total count; it has no requests of its own and an
 * empty init.
 */
package app.list;

import app.model.TodayTotalCount;
import app.net.api.ApiPresenter;
import app.net.proxy.ApiCallback;

public class SummaryPresenter extends ApiPresenter<ApiCallback<TodayTotalCount>> {

    public SummaryPresenter(ApiCallback<TodayTotalCount> handler) {
        super(handler);
    }

    @Override
    public void onInit() {

    }

}
