/*
 * Observer that casts a successful response to RedPacketPull and shows it on the ListPresenter's
 * view. The fetched detail is paired with the RedPackDetail captured at construction. Failures
 * forward the code and message, and a null view drops both outcomes.
 */
package app.records2;

import app.model.RedPackDetail;
import app.model.RedPacketPull;
import app.net.request.ApiObserver;

public class DetailCallback extends ApiObserver {
    public final ListPresenter presenter;
    public final RedPackDetail params;

    public DetailCallback(ListPresenter presenter, RedPackDetail params) {
        this.presenter = presenter;
        this.params = params;
    }

    @Override
    public void onSuccess2(Object data) {
        RedPacketPull detail = (RedPacketPull) data;
        if (presenter.handler != null) {
            presenter.handler.showDetail(params, detail);
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        if (presenter.handler != null) {
            presenter.handler.onError2(code, msg);
        }
    }
}
