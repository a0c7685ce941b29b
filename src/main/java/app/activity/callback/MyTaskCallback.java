/*
 * Copies successCount and failCount from a JSON response into the task activity. It marks tab 2 or
 * tab 3 with a dot when the matching count is positive.
 */
package app.activity.callback;

import com.alibaba.fastjson.JSONObject;
import com.zx.core.code.activity.MyTaskActivity;

import app.ranking.view.JsonResultView;

public class MyTaskCallback implements JsonResultView {
    public final MyTaskActivity activity;

    @Override
    public void onStart2() {
    }

    public MyTaskCallback(MyTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject object) {
        // With a null response or no tab layout, the counts stay as they were.
        if (object != null && this.activity.tabLayout != null) {
            this.activity.successCount = object.getIntValue("successCount");
            this.activity.failCount = object.getIntValue("failCount");
            // getIntValue yields 0 for a missing key, so a response without failCount sets it to 0
            // and adds no dot to tab 3; no dot is cleared here.
            if (this.activity.successCount > 0) {
                this.activity.tabLayout.showDot(2);
            }
            if (this.activity.failCount > 0) {
                this.activity.tabLayout.showDot(3);
            }
        }
    }

    @Override
    public void onError2(int i, String str) {
    }
}
