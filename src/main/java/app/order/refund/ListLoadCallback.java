/*
 * Delivers a list of task summaries to the presenter's view, choosing the view method by the type
 * given at construction. Type 1 goes to showItems and every other value goes to showList; failures
 * go to onError2.
 */
package app.order.refund;

import app.model.TaskSummary;
import app.net.request.ApiObserver;

import java.util.List;

public class ListLoadCallback extends ApiObserver {
    public final RefundPresenter presenter;
    public final Integer type;

    public ListLoadCallback(RefundPresenter presenter, Integer type) {
        this.presenter = presenter;
        this.type = type;
    }

    @Override
    public void onSuccess2(Object data) {
        List<TaskSummary> list = (List<TaskSummary>) data;
        if (presenter.handler != null) {
            // type is unboxed here, so it must be non-null. The list is passed on unchanged, even
            // when it is null.
            if (type.intValue() == 1) {
                presenter.handler.showItems(list);
            } else {
                presenter.handler.showList(list);
            }
        }
    }

    @Override
    public void onFailure(int i, String text) {
        if (presenter.handler != null) {
            presenter.handler.onError2(i, text);
        }
    }
}
