/*
 * Reports an order request to the pay view: a success hands over the order, and a failure goes to
 * showError tagged with flag -2.
 */
package app.pay;

import app.model.Order;
import app.net.request.ApiObserver;

public class PayCallback extends ApiObserver {

    private final PayPresenter presenter;

    public PayCallback(PayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess2(Object object) {
        final Order order = (Order) object;
        if (presenter.handler != null) {
            ((PayView) presenter.handler).onSuccess(order);
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        // The -2 flag lets showError tell this failure apart from others, such as the -3 used for
        // the empty-result request.
        if (presenter.handler != null) {
            ((PayView) presenter.handler).showError(-2, code, msg);
        }
    }
}
