/*
 * Presenter for the pay view, reached by the pay callbacks through its handler field; init does
 * nothing.
 */
package app.pay;

import app.net.api.ApiPresenter;

public class PayPresenter extends ApiPresenter<PayView> {

    public PayPresenter(PayView handler) {
        super(handler);
    }

    @Override
    public void onInit() {

    }
}
