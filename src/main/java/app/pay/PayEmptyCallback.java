/*
 * Handles a request whose body is ignored: a success tells the pay view to show its empty state,
 * and a failure calls showError with flag -3.
 */
package app.pay;

import app.net.request.ApiObserver;

public class PayEmptyCallback extends ApiObserver<Object> {

    private final PayPresenter presenter;

    public PayEmptyCallback(PayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess2(Object object) {
        if (presenter.handler != null) {
            ((PayView) presenter.handler).showEmpty();
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        if (presenter.handler != null) {
            ((PayView) presenter.handler).showError(-3, code, msg);
        }
    }
}
