/*
 * Turns a recharge kind's pay-way answer into two switches for the presenter's handler; failures
 * go to onError2, as in the presenter's other observers.
 */
package common.app.client.main.api.recharge;

import app.net.request.ApiObserver;
import app.recharge.RechargePresenter;

import com.alibaba.fastjson.JSONObject;

/**
 * Passes the pay-way switches (boolean "alipay" and "wechat") of a recharge kind to the view.
 */
public class PayWayObserver extends ApiObserver<JSONObject> {

    private final RechargePresenter presenter;

    public PayWayObserver(RechargePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess2(JSONObject data) {
        if (presenter.handler != null) {
            // fastjson's getBooleanValue gives false for a missing key, so an answer of
            // {"alipay":true} enables Alipay and leaves WeChat off.
            presenter.handler.showPayMethods(data.getBooleanValue("alipay"), data.getBooleanValue("wechat"));
        }
    }

    @Override
    public void onFailure(int code, String message) {
        if (presenter.handler != null) {
            presenter.handler.onError2(code, message);
        }
    }
}
