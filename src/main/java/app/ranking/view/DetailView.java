/*
 * Receives a JSONObject of info and a JSONArray list, each separately, plus errors.
 */
package app.ranking.view;

import app.net.proxy.ErrorHandler;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public interface DetailView extends ErrorHandler {
    void onInfo(JSONObject jSONObject);

    void onList(JSONArray jSONArray);
}
