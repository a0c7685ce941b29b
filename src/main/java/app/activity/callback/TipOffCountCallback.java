/*
 * Reads prosecutionCount from the JSON result into the activity's pendingPrompts and puts a dot on
 * tab 1 when it is above zero; the start and error callbacks do nothing.
 */
package app.activity.callback;

import app.ranking.view.JsonView;

import com.alibaba.fastjson.JSONObject;
import com.zx.core.code.activity.TipOffActivity;

public class TipOffCountCallback implements JsonView {
    public final TipOffActivity activity;

    public TipOffCountCallback(TipOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject o) {
        JSONObject json = (JSONObject) o;
        // A null result or a missing tab layout leaves pendingPrompts unchanged.
        if (json != null && activity.tabLayout != null) {
            activity.pendingPrompts = json.getIntValue("prosecutionCount");
            if (activity.pendingPrompts > 0) {
                activity.tabLayout.showDot(1);
            }
        }
    }

    @Override
    public void onStart2() {
    }

    @Override
    public void onError2(int code, String msg) {
    }
}
