/*
 * Delivers a fetched task to the report detail view, or passes a failure's code and message to its
 * error handler; nothing is delivered while the view is null.
 */
package app.mvp.report;

import app.model.Task;
import app.net.request.ApiObserver;

public class ReportCallback extends ApiObserver {
    public final ReportDetailPresenter presenter;

    @Override
    public void onFailure(int errorCode, String error) {
        if(presenter.handler != null){
            presenter.handler.onError2(errorCode, error);
        }
    }

    @Override
    public void onSuccess2(Object data) {
        Task task = (Task) data;
        if(presenter.handler != null){
            presenter.handler.showDetailInfo(task);
        }
    }

    public ReportCallback(ReportDetailPresenter handler) {
        this.presenter = handler;
    }
}
