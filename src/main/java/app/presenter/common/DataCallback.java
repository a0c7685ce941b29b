/*
 * Relays an API response to the PromptPresenter's current handler. A failure goes to its onError2
 * with the code and message, and a success is cast to a JSONObject and passed to onSuccess.
 */
package app.presenter.common;

import app.net.proxy.ErrorHandler;
import app.net.request.ApiObserver;
import app.ranking.view.JsonDataView;
import com.alibaba.fastjson.JSONObject;

public final class DataCallback extends ApiObserver {
    public final PromptPresenter presenter;

    public DataCallback(PromptPresenter promptPresenter) {
        this.presenter = promptPresenter;
    }

    @Override
    public void onFailure(int code, String msg) {
        ErrorHandler errorHandler = this.presenter.handler;
        if (errorHandler != null) {
            errorHandler.onError2(code, msg);
        }
    }

    @Override
    public void onSuccess2(Object result) {
        // The result must be a JSONObject, or this cast throws ClassCastException.
        JSONObject data = (JSONObject) result;
        JsonDataView jsonDataView = this.presenter.handler;
        if (jsonDataView != null) {
            jsonDataView.onSuccess(data);
        }
    }
}
