/*
 * Pulls phoneNo and openid out of a JSONObject reply and passes them to the WxLoginPresenter's
 * ResultView through onEncoded; failures go to onError2.
 */
package app.presenter.common;

import app.net.request.ApiObserver;
import app.ranking.view.ResultView;

import com.alibaba.fastjson.JSONObject;

public final class WxLoginCallback extends ApiObserver<JSONObject> {
    public final WxLoginPresenter presenter;

    @Override
    public void onFailure(int code, String errMsg) {
        ResultView resultView = this.presenter.handler;
        if (resultView != null) {
            resultView.onError2(code, errMsg);
        }
    }

    public WxLoginCallback(WxLoginPresenter presenter, String tag) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onSuccess2(JSONObject it) {
        // A null body skips the view. A missing key makes getString return null, so onEncoded may
        // receive null for either value; arguments go in phoneNo, openid order.
        if (it != null) {
            ResultView resultView = this.presenter.handler;
            if (resultView != null) {
                String phoneNo = it.getString("phoneNo");
                String openid = it.getString("openid");
                resultView.onEncoded(phoneNo, openid);
            }
        }
    }
}
