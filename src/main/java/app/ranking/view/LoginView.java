/*
 * TokenCallback2 feeds onToken; the other callbacks report user info as a JSONObject and
 * completion.
 */
package app.ranking.view;

import app.net.proxy.ErrorHandler;
import com.alibaba.fastjson.JSONObject;

public interface LoginView extends ErrorHandler {
    void onLoginDone();

    void onToken(String token);

    void onUserInfo(JSONObject jSONObject);
}
