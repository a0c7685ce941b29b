package app.activity.callback;

import app.ranking.view.JsonDataView;

import com.alibaba.fastjson.JSONObject;
import com.zx.core.code.activity.ManageTaskActivity;

/**
 * Receives task counts as JSON and copies the stop, fail, leave-market and frozen counts into
 * fields of the manage-task activity. It then puts a dot on tabs 2 to 5 for each count above zero.
 * The start and error callbacks do nothing.
 */
public class ManageTaskCallback implements JsonDataView {
    public final ManageTaskActivity activity;

    public ManageTaskCallback(ManageTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject o) {
        JSONObject json = (JSONObject) o;
        // Skips all work when the result is null or the tab layout is not set yet, so the counts
        // keep their old values.
        if (json != null && activity.tabLayout != null) {
            // getIntValue gives 0 for a missing key, so a missing count never adds a dot; a count
            // of 0 does not remove a dot shown earlier.
            activity.stopCount = json.getIntValue("stopCount");
            activity.failCount = json.getIntValue("failCount");
            activity.leaveMarketCount = json.getIntValue("leaveMarketCount");
            activity.frozenCount = json.getIntValue("frozenCount");
            if (activity.stopCount > 0) {
                activity.tabLayout.showDot(2);
            }
            if (activity.failCount > 0) {
                activity.tabLayout.showDot(3);
            }
            if (activity.leaveMarketCount > 0) {
                activity.tabLayout.showDot(4);
            }
            if (activity.frozenCount > 0) {
                activity.tabLayout.showDot(5);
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
