package common.app.client.main.api.recharge;

import app.net.request.ApiObserver;
import app.recharge.RechargePresenter;

import com.google.gson.JsonObject;

/**
 * Result of cancelling an unpaid order after the user backed out of the payment. The screen has
 * already said "cancelled", so only a failure is reported.
 */
public class CancelOrderObserver extends ApiObserver<JsonObject> {

    private final RechargePresenter presenter;

    public CancelOrderObserver(RechargePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess2(JsonObject data) {

    }

    @Override
    public void onFailure(int code, String message) {
        if (presenter.handler != null) {
            presenter.handler.onError2(code, message);
        }
    }
}
