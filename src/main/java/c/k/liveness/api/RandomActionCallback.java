/*
 * Handles the server reply to the random-action request. On success it saves the session id in
 * preferences, lets the shared ActionParser fill its actions, and tells the listener the current
 * action index on the UI thread. It then starts recording through the ActionStarter. On a
 * non-success code, an exception, or a transport failure it clears faceDetected so face detection
 * starts over, and reports an error.
 */
package c.k.liveness.api;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

import c.k.a.a.b.http.ResponseCallback;
import com.alive.sdk.face.base.thread.UiThread;
import app.prefs.PrefsUtils;
import face.liveness.config.SdkConfigHolder;
import face.liveness.error.DetectFlags;
import face.liveness.error.ErrorCode;
import face.liveness.listener.DetectListener;
import app.common.CommonUtils;
import app.text.MsgUtils;

public class RandomActionCallback implements ResponseCallback {
    public final ActionParser store;
    public final ActionStarter starter;

    public RandomActionCallback(ActionParser actionParser,ActionStarter starter){
        this.store = actionParser;
        this.starter = starter;
    }

    @Override
    public void onSuccess3(String responseJson) {
        CommonUtils.logInfo("RandomActionApiModel",MsgUtils.concat("getRandomVerifyCode() -> json: ",responseJson));
        try {
            JSONObject json = new JSONObject(responseJson);
            String  code   = json.optString("code");
            String message = json.optString("message");
            if (CommonUtils.isSuccessCode(code)) {
                // getJSONObject throws when data is absent, and the catch below handles it.
                JSONObject data = json.getJSONObject("data");
                String sessionId = data.optString("session_id");

                // optString yields an empty string when session_id is absent, and that empty value
                // is what gets stored.
                PrefsUtils.putString2(CommonUtils.context, "alive_detected_session_id",sessionId);
                JSONArray actions = data.optJSONArray("actions");
                // optJSONArray gives null when actions is absent, and that null is passed to the
                // parser.
                ActionParser.parseActions(store,actions);
                // The index is read once, after parsing, so the UI-thread lambda sees the value
                // from this moment.
                int actionIndex = DetectFlags.actionIndex.get();
                DetectListener listener = SdkConfigHolder.getInstance().listener;
                if(listener != null){
                    UiThread.handler.post(() -> listener.onActionChanged(actionIndex));
                }
                // 启动动作
                if(starter != null){
                    // The parsed action count becomes actionSize, so the recording length is
                    // actionSecond times that count.
                    starter.startActions(store.count);
                }
            } else {
                // 校验失败。人脸重新检测
                DetectFlags.faceDetected.set(false);
                CommonUtils.reportError(code, message);
            }

        } catch (Exception e) {
            CommonUtils.logError("RandomActionApiModel",MsgUtils.startBuilder("getRandomActions() -> Exception: ").append(e.toString()).toString());
            // 校验失败。人脸重新检测
            DetectFlags.faceDetected.set(false);
            ErrorCode errorCode = ErrorCode.RESPONSE_DATA_PARSE_ERROR;
            CommonUtils.reportError(String.valueOf(errorCode.getErrorCode()),errorCode.getErrorMsg());
        }
    }

    @Override
    public void onFailure2(int i, String answer) {
        DetectFlags.faceDetected.set(false); // 人脸重新检测
        CommonUtils.logError("RandomActionApiModel",MsgUtils.concat("onFailure():call=",answer));
        Objects.requireNonNull(store);
        ErrorCode errorCode = ErrorCode.NETWORK_EXCEPTION;
        CommonUtils.reportError(String.valueOf(errorCode.getErrorCode()),errorCode.getErrorMsg());
    }
}
