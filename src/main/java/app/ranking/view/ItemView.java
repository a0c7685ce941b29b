/*
 * Receives one JSONObject item, or an error through ErrorHandler.
 */
package app.ranking.view;

import app.net.proxy.ErrorHandler;
import com.alibaba.fastjson.JSONObject;

public interface ItemView extends ErrorHandler {
    void onItem(JSONObject jSONObject);
}
