/*
 * ApiCallback fixed to JSONObject; DataCallback delivers its successes here through onSuccess.
 */
package app.ranking.view;

import app.net.proxy.ApiCallback;
import com.alibaba.fastjson.JSONObject;

public interface JsonDataView extends ApiCallback<JSONObject> {
}
