/*
 * Loads a system configuration entry by type and hands it to a DetailView in the shape the server
 * returned: an object goes to onInfo, an array to onList. Failures are logged under Logger.tag and
 * then forwarded to onError2.
 */
package app.presenter.common;

import app.net.request.ApiObserver;
import app.user.api.BasePresenter;
import app.user.api.UserApi;
import app.ranking.view.DetailView;
import app.util2.AppUtils;
import app.util2.Logger;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public final class ConfigPresenter extends BasePresenter<DetailView> {
    public ConfigPresenter(DetailView view) {
        super(view);
    }

    public final void loadConfig(String type) {
        UserApi userApi = api;
        if (userApi != null) {
            // Uses the JSON-typed variant of the config endpoint, so the result can arrive as
            // either a JSONObject or a JSONArray.
            AppUtils.subscribe(userApi.getSystemConfigJson(type), new ApiObserver<JSON>() {
                @Override
                public void onFailure(int code, String errMsg) {
                    Logger.error(Logger.tag, errMsg);
                    DetailView detailView = ConfigPresenter.this.handler;
                    if (detailView != null) {
                        detailView.onError2(code, errMsg);
                    }
                }

                @Override
                public void onSuccess2(JSON json) {
                    JSON json2 = json;
                    // The object check runs first and every branch returns, so at most one view
                    // method runs per reply.
                    if (json2 instanceof JSONObject) {
                        DetailView detailView = ConfigPresenter.this.handler;
                        if (detailView != null) {
                            detailView.onInfo((JSONObject) json2);
                            return;
                        }
                        return;
                    }
                    if (json2 instanceof JSONArray) {
                        DetailView detailView2 = ConfigPresenter.this.handler;
                        if (detailView2 != null) {
                            detailView2.onList((JSONArray) json2);
                            return;
                        }
                        return;
                    }
                    // neither an object nor an array
                    DetailView detailView3 = ConfigPresenter.this.handler;
                    if (detailView3 != null) {
                        detailView3.onError2(-6, "");
                    }
                }
            });
        }
    }
}
