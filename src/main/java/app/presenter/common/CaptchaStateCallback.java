/*
 * Reads the state field from a JSONObject reply and shows it as text through the CaptchaPresenter
 * view's onText; failures go to onError2.
 */
package app.presenter.common;

import app.net.request.ApiObserver;
import app.ranking.view.ImageView2;

import com.alibaba.fastjson.JSONObject;

public final class CaptchaStateCallback extends ApiObserver<JSONObject> {
    public final CaptchaPresenter presenter;

    public CaptchaStateCallback(CaptchaPresenter presenter, String tag, String cid, String accessToken) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onFailure(int code, String errMsg) {
        ImageView2 imageView2 = this.presenter.handler;
        if (imageView2 != null) {
            imageView2.onError2(code, errMsg);
        }
    }

    @Override
    public void onSuccess2(JSONObject jSONObject) {
        // A null body is ignored silently. If the object has no state key, fastjson's getString
        // yields null and onText receives null.
        if (jSONObject != null) {
            ImageView2 imageView2 = this.presenter.handler;
            if (imageView2 != null) {
                String state = jSONObject.getString("state");
                imageView2.onText(state);
            }
        }
    }
}
