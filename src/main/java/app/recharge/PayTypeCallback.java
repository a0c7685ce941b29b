/*
 * Observer that signals a successful recharge to the view whenever any JsonObject response
 * arrives; the response content is not inspected.
 */
package app.recharge;

import app.net.request.ApiObserver;

import com.google.gson.JsonObject;

public class PayTypeCallback extends ApiObserver<JsonObject> {
    public final RechargePresenter presenter;

    public PayTypeCallback(RechargePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess2(JsonObject data) {
        if (presenter.view != null) {
            presenter.view.onRechargeSuccess();
        }
    }

    @Override
    public void onFailure(int code, String message) {
    }
}
