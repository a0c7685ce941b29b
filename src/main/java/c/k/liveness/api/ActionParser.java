/*
 * Turns a JSON array of action codes into OnlineAliveResult prompts. It stores how many entries
 * were read in the given parser's count, then posts the whole list to the configured
 * DetectListener on the UI thread.
 */
package c.k.liveness.api;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;

import com.alive.sdk.face.base.thread.UiThread;
import face.liveness.config.SdkConfigHolder;
import face.liveness.listener.DetectListener;
import face.liveness.model.OnlineAliveResult;

/** 解析视频动作 */
public class ActionParser {

    public static volatile ActionParser instance;

    public int count;

    /**
     * 解析动作编码列表<br>code=0:请眨眼，code=4:请抬头，code=5:请低头，code=6:请张大嘴巴，code=7:请摇头
     *
     * @param parser    保存动作数量的实例
     * @param jsonArray 动作编码列表
     */
    public static void parseActions(ActionParser parser, JSONArray jsonArray) {
        // The parser must be non-null. A null array returns before count is written, so count
        // keeps whatever value it held before.
        Objects.requireNonNull(parser);
        if (jsonArray == null) {
            return;
        }
        List<OnlineAliveResult> actions = new ArrayList<>();
        for (int i = 0, size = jsonArray.length(); i < size; i++) {
            String code = jsonArray.optString(i);
            OnlineAliveResult result = new OnlineAliveResult();
            result.code = code;
            // Codes other than 0, 4, 5, 6 and 7 keep a null message but are still added to the
            // list. For example, ["0","9"] gives count 2, with the second entry carrying no
            // message.
            switch (code) {
                case "0":
                    result.message = "请眨眼";
                    break;
                case "4":
                    result.message = "请抬头";
                    break;
                case "5":
                    result.message = "请低头";
                    break;
                case "6":
                    result.message = "请张大嘴巴";
                    break;
                case "7":
                    result.message = "请摇头";
                    break;
            }
            actions.add(result);
        }
        parser.count = actions.size();
        DetectListener listener = SdkConfigHolder.getInstance().listener;
        if (listener != null) {
            // The listener runs later on the UI thread. By then count has already been set from
            // the same list.
            UiThread.handler.post(() -> listener.onReceivedActions(actions));
        }
    }
}
