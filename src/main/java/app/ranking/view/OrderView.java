/*
 * Receives one order as a JSONObject, or an error through ErrorHandler.
 */
package app.ranking.view;

import app.net.proxy.ErrorHandler;
import com.alibaba.fastjson.JSONObject;

public interface OrderView extends ErrorHandler {
    void onOrder(JSONObject jSONObject);
}
