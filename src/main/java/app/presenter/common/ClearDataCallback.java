/*
 * Forwards a JSONObject reply to the ClearPresenter's JsonView through onSuccess, or the failure
 * code and message through onError2; a null view receives neither.
 */
package app.presenter.common;

import app.net.request.ApiObserver;
import app.ranking.view.JsonView;

import com.alibaba.fastjson.JSONObject;

public final class ClearDataCallback extends ApiObserver<JSONObject> {
    public final ClearPresenter presenter;

    public ClearDataCallback(ClearPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onFailure(int code, String errMsg) {
        JsonView jsonView = this.presenter.handler;
        if (jsonView != null) {
            jsonView.onError2(code, errMsg);
        }
    }

    @Override
    public void onSuccess2(JSONObject it) {
        // The object is passed on as received, even when it is null.
        JsonView jsonView = this.presenter.handler;
        if (jsonView != null) {
            jsonView.onSuccess(it);
        }
    }
}
