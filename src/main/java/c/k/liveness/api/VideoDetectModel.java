/*
 * Sends a recorded video for liveness verification. It stops the preview, notifies onStartDetect,
 * and unpacks base64 and randoms from the JSON built by VideoUploadTask. It then posts them with
 * the auth token and stored session id as an asynchronous HTTP request and turns the response code
 * into onPassed or an error report. Both the success and failure callbacks first post
 * onDetectComplete.
 */
package c.k.liveness.api;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import c.k.a.a.b.http.HttpPostClient;
import c.k.a.a.b.http.RequestConfig;
import c.k.a.a.b.http.ResponseCallback;
import com.alive.sdk.face.base.thread.UiThread;
import app.prefs.PrefsUtils;
import c.k.liveness.resource.AliveStringIds;
import face.liveness.preview.CameraPreview;
import face.liveness.config.SdkConfigHolder;
import face.liveness.error.ErrorCode;
import face.liveness.listener.DetectListener;
import face.liveness.model.SdkConfiguration;
import app.text.MsgUtils;
import app.common.CommonUtils;

/** 上传视频数据并开始检测 */
public class VideoDetectModel {

    public static volatile VideoDetectModel instance;

    /**
     * 上传视频数据并开始检测
     *
     * @param mode 视频类型，如 BASE64
     * @param json 包含base64与randoms的数据包
     */
    public void startDetect(String mode, String json) {
        // The toast, preview stop and onStartDetect all happen before the JSON is parsed, so they
        // occur even when the payload is malformed.
        CommonUtils.showToast("检测中...");
        CameraPreview.getInstance().stopPreview();
        DetectListener l = SdkConfigHolder.getInstance().listener;
        if (l != null) {
            UiThread.handler.post(() -> l.onStartDetect());
        }
        String videoBase64 = "";
        String randoms = "";
        // On malformed JSON the exception is only printed. videoBase64 and randoms stay empty, and
        // the request is still sent with an empty video.
        try {
            JSONObject json1 = new JSONObject(json);
            videoBase64 = json1.optString("base64");
            randoms = json1.optString("randoms");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The token stays empty when no configuration has been set.
        String authToken = "";
        SdkConfiguration configuration = SdkConfigHolder.getInstance().configuration;
        if (configuration != null) {
            authToken = configuration.authToken;
        }
        // The session id comes from preferences under a fixed key and defaults to empty, in which
        // case the request carries an empty session_id.
        String sessionId = PrefsUtils.getString2(CommonUtils.appContext, "alive_detected_session_id", "");
        Map<String, Object> paramMap = CommonUtils.newParamMap(6);
        paramMap.put("app_key", CommonUtils.appKey);
        paramMap.put("auth_token", authToken);
        paramMap.put("platform_type", 2);
        paramMap.put("video_type", mode);
        paramMap.put("session_id", sessionId);
        paramMap.put("video", videoBase64);
        // The request runs asynchronously with 30 s connect and read timeouts, so startDetect
        // returns before any response arrives.
        RequestConfig config = new RequestConfig();
        config.async = true;
        config.connectTimeout = 30000;
        config.readTimeout = 30000;
        new HttpPostClient(MsgUtils.concat("https://sdk.example/", "identity_auth/faceAlive/v3/videoVerify"))
                .post(paramMap, CommonUtils.buildHeaders(randoms), config, new ResponseCallback() {
                    @Override
                    public void onSuccess3(String json) {
                        CommonUtils.logInfo("VideoDetectApiModel", MsgUtils.concat("uploadVideoBase64() -> json: ", json));
                        // The listener is read again from SdkConfigHolder here rather than reused
                        // from startDetect. A listener replaced during the request is therefore
                        // the one notified.
                        DetectListener l = SdkConfigHolder.getInstance().listener;
                        if (l != null) {
                            UiThread.handler.post(() -> l.onDetectComplete());
                        }
                        CommonUtils.showToast("检测完成");
                        try {
                            JSONObject json1 = new JSONObject(json);
                            String code = json1.optString("code");
                            // The message field is read but its value is discarded.
                            json1.optString("message");
                            // onPassed is called directly on the callback thread, not posted to
                            // the UI handler like the other listener calls. The return skips error
                            // reporting.
                            if (CommonUtils.isSuccess(code)) {
                                String data = json1.optString("data");
                                DetectListener l2 = SdkConfigHolder.getInstance().listener;
                                if (l2 != null) {
                                    l2.onPassed(data);
                                }
                                return;
                            }
                            // The five listed codes map to specific string resources. Any other
                            // failing code, including an empty one from a missing field, reports
                            // the network-error string.
                            switch (code) {
                                case "216507": // 检测到多张人脸
                                    CommonUtils.reportError(code, CommonUtils.appContext.getString(AliveStringIds.jm_alive_multiple_faces));
                                    break;
                                case "216501": // 未检测到人脸，请重试
                                    CommonUtils.reportError(code, CommonUtils.appContext.getString(AliveStringIds.jm_alive_not_face));
                                    break;
                                case "000318": // 余额不足，请充值
                                    CommonUtils.reportError(code, CommonUtils.appContext.getString(AliveStringIds.jm_alive_no_money));
                                    break;
                                case "216434": // 比对不一致，请重试
                                    CommonUtils.reportError(code, CommonUtils.appContext.getString(AliveStringIds.jm_alive_not_match));
                                    break;
                                case "216908": // 检测到人脸模糊，请重试
                                    CommonUtils.reportError(code, CommonUtils.appContext.getString(AliveStringIds.jm_alive_face_blur));
                                    break;
                                default:
                                    CommonUtils.reportError(code, CommonUtils.appContext.getString(AliveStringIds.jm_alive_network_error));
                                    break;
                            }
                        } catch (Exception e) {
                            CommonUtils.logError("VideoDetectApiModel", MsgUtils.newBuilder("Exception: ")
                                    .append(e.toString()).toString());
                            ErrorCode errorCode = ErrorCode.RESPONSE_DATA_PARSE_ERROR;
                            CommonUtils.reportError(String.valueOf(errorCode.getErrorCode()), errorCode.getErrorMsg());
                        }
                    }

                    @Override
                    public void onFailure2(int what, String desc) {
                        CommonUtils.logError("VideoDetectApiModel", MsgUtils.concat("onFailure():call=", desc));
                        DetectListener l = SdkConfigHolder.getInstance().listener;
                        if (l != null) {
                            UiThread.handler.post(() -> l.onDetectComplete());
                        }
                        ErrorCode errorCode = ErrorCode.NETWORK_EXCEPTION;
                        CommonUtils.reportError(String.valueOf(errorCode.getErrorCode()), errorCode.getErrorMsg());
                    }
                });
    }
}
