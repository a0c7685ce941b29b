/*
 * Observer that reads two flags from a fastjson object and tells the recharge view which payment
 * methods to offer, or passes an error code and message to onError2.
 */
package app.recharge;

import app.net.request.ApiObserver;

import com.alibaba.fastjson.JSONObject;

public class PayStatusCallback extends ApiObserver<JSONObject> {
    public final RechargePresenter presenter;

    public PayStatusCallback(RechargePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess2(JSONObject data) {
        if (presenter.view != null) {
            // getBoolean yields a Boolean that is unboxed for showPayMethods, so both the alipay
            // and wechat keys must be present or a NullPointerException is thrown.
            presenter.view.showPayMethods(data.getBoolean("alipay"), data.getBoolean("wechat"));
        }
    }

    @Override
    public void onFailure(int code, String message) {
        if (presenter.view != null) {
            presenter.view.onError2(code, message);
        }
    }
}
