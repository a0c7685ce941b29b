/*
 * ApiCallback specialised to JSONObject, declaring nothing beyond what ApiCallback provides.
 */
package app.ranking.view;

import app.net.proxy.ApiCallback;
import com.alibaba.fastjson.JSONObject;

public interface JsonView extends ApiCallback<JSONObject> {
}
