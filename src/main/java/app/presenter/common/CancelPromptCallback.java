/*
 * Adapts an ApiObserver of JSONObject to the view of a CancelPromptPresenter, passing the received
 * object to onSuccess and failures to onError2.
 */
package app.presenter.common;

import app.net.request.ApiObserver;
import app.ranking.view.JsonResultView;

import com.alibaba.fastjson.JSONObject;

public final class CancelPromptCallback extends ApiObserver<JSONObject> {
    public final CancelPromptPresenter presenter;

    public CancelPromptCallback(CancelPromptPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onFailure(int code, String errMsg) {
        // The view is taken from the presenter at delivery time, and when it is null the failure
        // is dropped without a trace.
        JsonResultView jsonResultView = this.presenter.handler;
        if (jsonResultView != null) {
            jsonResultView.onError2(code, errMsg);
        }
    }

    @Override
    public void onSuccess2(JSONObject it) {
        JsonResultView jsonResultView = this.presenter.handler;
        if (jsonResultView != null) {
            jsonResultView.onSuccess(it);
        }
    }
}
