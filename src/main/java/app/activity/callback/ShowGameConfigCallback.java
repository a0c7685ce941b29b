/*
 * Reads the showGame field from an info response and stores a Boolean under the "showGame" key in
 * AppGlobal's cache map. The list and error callbacks do nothing.
 */
package app.activity.callback;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

import app.ranking.view.DetailView;
import app.util2.AppGlobal;

public final class ShowGameConfigCallback implements DetailView {
    @Override // app.ranking.view.DetailView
    public void onList(JSONArray jsonArray) {
    }

    @Override // app.ranking.view.DetailView
    public void onInfo(JSONObject object) {
        AppGlobal global = AppGlobal.getInstance();
        // Only the string "1" gives true; a null object, a missing field or "0" all store false,
        // and nothing is stored when the cache is null.
        Boolean showGame = kotlin.jvm.internal.Intrinsics.areEqual(object != null ? object.getString("showGame") : null, "1");
        Map<String, Object> configMap = global.cache;
        if (configMap != null) {
            configMap.put("showGame", showGame);
        }
    }

    @Override // app.ranking.view.DetailView
    public void onError2(int i, String str) {
    }
}
