/*
 * On success, ignores the payload and asks the view to reload by calling showRefresh. Failures
 * pass the code and message to onError2. Nothing happens while the presenter has no handler.
 */
package app.order.refund;

import app.net.request.ApiObserver;

public class ReloadCallback extends ApiObserver<Object> {

    public final RefundPresenter presenter;

    public ReloadCallback(RefundPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess2(Object data) {
        if (presenter.handler != null) {
            presenter.handler.showRefresh();
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        if (presenter.handler != null) {
            presenter.handler.onError2(code, msg);
        }
    }
}
