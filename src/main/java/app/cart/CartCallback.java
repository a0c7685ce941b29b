/*
 * Routes a request's outcome to the cart view held by the presenter: a success shows the response
 * as a joint bet summary, and a failure forwards its code and message.
 */
package app.cart;

import app.model.JointBetSummary;
import app.net.request.ApiObserver;

public class CartCallback extends ApiObserver {

    private final CartPresenter presenter;

    public CartCallback(CartPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess2(Object object) {
        final JointBetSummary summary = (JointBetSummary) object;
        // A null view means nothing receives the result, so it is dropped.
        if (presenter.handler != null) {
            ((CartView) presenter.handler).showSummary(summary);
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        if (presenter.handler != null) {
            ((CartView) presenter.handler).onError2(code, msg);
        }
    }
}
