/*
 * Reads which payment channels are available from a fastjson object and passes the alipay and
 * wechat flags to the pay view; failures go to its error callback.
 */
package app.pay;

import app.net.request.ApiObserver;

import com.alibaba.fastjson.JSONObject;

public class PayChannelCallback extends ApiObserver {

    private final PayPresenter presenter;

    public PayChannelCallback(PayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess2(Object object) {
        final JSONObject json = (JSONObject) object;
        if (presenter.handler != null) {
            ((PayView) presenter.handler).showPayChannels(json.getBoolean("alipay"), json.getBoolean("wechat"));
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        if (presenter.handler != null) {
            ((PayView) presenter.handler).onError2(code, msg);
        }
    }

}
