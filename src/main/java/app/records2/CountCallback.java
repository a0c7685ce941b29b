/*
 * Observer that casts a successful response to an Integer count and shows it on the
 * ListPresenter's view. The count is paired with the RedPackDetail captured at construction.
 * Failures forward the code and message, and a null view drops both outcomes.
 */
package app.records2;

import app.model.RedPackDetail;
import app.net.request.ApiObserver;

public class CountCallback extends ApiObserver {
    public final ListPresenter presenter;
    public final RedPackDetail params;

    public CountCallback(ListPresenter presenter, RedPackDetail params) {
        this.presenter = presenter;
        this.params = params;
    }

    @Override
    public void onSuccess2(Object data) {
        Integer count = (Integer) data;
        if (presenter.handler != null) {
            presenter.handler.showCount(count, params);
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        if (presenter.handler != null) {
            presenter.handler.onError2(code, msg);
        }
    }
}
