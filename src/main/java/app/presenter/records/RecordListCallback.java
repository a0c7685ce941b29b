/*
 * Network observer that delivers a list of recommended-task records to a RecordPresenter's view.
 * It picks the latest or the history slot by the type it was built with.
 */
package app.presenter.records;

import app.model.RecommendedTask;
import app.net.request.ApiObserver;

import java.util.List;

public class RecordListCallback extends ApiObserver {

    public final RecordPresenter presenter;
    public final int type;

    public RecordListCallback(RecordPresenter presenter, int type) {
        this.presenter = presenter;
        this.type = type;
    }

    @Override
    public void onFailure(int code, String msg) {
        if (presenter.handler != null) {
            presenter.handler.onError2(code, msg);
        }
    }

    @Override
    public void onSuccess2(Object data) {
        List<RecommendedTask> records = (List<RecommendedTask>) data;
        if (presenter.handler != null) {
            // Type 1 selects showLatest; every other value, including 0 or negatives, goes to
            // showHistory.
            if (type == 1)
                presenter.handler.showLatest(records);
            else
                presenter.handler.showHistory(records);
        }
    }
}
