/*
 * Checks one camera frame for face quality through a remote image-verify service and turns the
 * answer into a prompt string. uploadFace JPEG-encodes the frame, encrypts it, Base64-encodes it
 * and posts it. FaceDetectCallback stores the status and body in a Pair that the caller also
 * holds. parseAliveResult reads that body and checks position, distance, angle, light, blur and
 * occlusion in turn, returning the tip for the first failure. On a passing frame it sets
 * faceDetected, stops the timeout timer, notifies the listener and asks ActionsRequest for
 * actions; YuvFrameTask drives both steps.
 */
package c.k.liveness.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import c.k.a.a.b.http.HttpPostClient;
import c.k.a.a.b.http.RequestConfig;
import com.alive.sdk.face.base.thread.UiThread;
import app.prefs.Pair;
import c.k.liveness.resource.AliveStringIds;
import face.liveness.config.SdkConfigHolder;
import face.liveness.error.DetectFlags;
import face.liveness.error.ErrorCode;
import face.liveness.listener.DetectEventHandler;
import face.liveness.listener.DetectListener;
import face.liveness.model.SdkConfiguration;
import face.liveness.preview.CameraPreview;
import app.common.CommonUtils;
import app.text.MsgUtils;

public class FaceDetectApiModel {

    /**
     * Shared instance slot; nothing in this class assigns it.
     */
    public static volatile FaceDetectApiModel instance = null;


    public FaceDetectApiModel(){

    }

    /**
     * The outcome reaches the caller only through the result Pair, which the callback fills;
     * nothing is returned.
     */
    public static void uploadFace(FaceDetectApiModel model, Bitmap cameraBitmap, Pair<Integer,String> result) {
        Objects.requireNonNull(model);
        String sessionSeed = CommonUtils.getSessionSeed();
        // The session seed is split so its first 16 characters are the AES key and the rest is the
        // IV. A seed shorter than 16 characters makes substring throw.
        String aesKeyL16B = sessionSeed.substring(0, 16);
        String ivBytesL16B = sessionSeed.substring(16);
        byte[] picBytes = null;
        if (cameraBitmap != null) {
            ByteArrayOutputStream baos = null;
            try {
                baos = new ByteArrayOutputStream();
                // JPEG at quality 100. Closing a ByteArrayOutputStream has no effect, so
                // toByteArray still returns the data after close.
                cameraBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                baos.flush();
                baos.close();

                picBytes = baos.toByteArray();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (baos != null) {
                    try {
                        baos.flush();
                        baos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // picBytes is still null here when there was no bitmap or compression threw, and it is
        // passed on in that state.
        picBytes = CommonUtils.prepareBytes(picBytes);
        byte[] encrypted = CommonUtils.encryptBytes(picBytes, aesKeyL16B, ivBytesL16B);
        // Base64.DEFAULT inserts line breaks into the encoded image text.
        String picFinalB64 = Base64.encodeToString(encrypted, Base64.DEFAULT);
        Map<String,String> value = new HashMap<>();
        value.put("image", picFinalB64);
        value.put("image_type","BASE64");
        value.put("face_field","quality");
        List<Map<String,String>> images = new ArrayList<>();
        images.add(value);

        // 准备好推送数据
        Map<String, Object> data = new HashMap<>();
        data.put("app_key", CommonUtils.appKey);
        // Without a configuration the token is sent as an empty string, whereas ActionsRequest
        // sends null.
        String authToken = "";
        SdkConfiguration configuration = SdkConfigHolder.getInstance().configuration;
        if(configuration != null){
            authToken = configuration.authToken;
        }
        data.put("auth_token", authToken);
        data.put("platform_type", Integer.valueOf(2));
        data.put("images", images);
        HttpPostClient post = new HttpPostClient(MsgUtils.concat("https://api.faceauth.example/", "identity_auth/faceAlive/v3/imageVerify"));
        RequestConfig conf = new RequestConfig();
        conf.connectTimeout = 10000;
        conf.readTimeout = 10000;
        // The headers are built from the same session seed that supplied the key and IV. The
        // callback writes into the caller's Pair.
        post.post(data,CommonUtils.buildHeaders(sessionSeed),conf,new FaceDetectCallback(model,result));
    }

    /**
     * Returns true when the face box lies inside the central 80% of the portrait frame, and always
     * true for a square preview.
     */
    public final boolean isFaceInRect(double width, double height, double top, double left,Camera.Size previewSize){
        if(previewSize.width == previewSize.height){
            return true;
        }

        // The short side is treated as the width and the long side as the height, matching the
        // frame after the 270-degree rotation. For example, 640x480 gives an allowed range of 48
        // to 432 across and 64 to 576 down.
        double drawWidth = previewSize.width > previewSize.height ? previewSize.height : previewSize.width;
        double drawHeight = previewSize.width > previewSize.height ? previewSize.width : previewSize.height;
        double innerLeft = drawWidth / 10;
        double innerRight = drawWidth * 9 / 10;
        double innerTop = drawHeight / 10;
        double innerBottom = drawHeight * 9 / 10;

        CommonUtils.logInfo(FaceDetectApiModel.class.getSimpleName(),"previewSize -> innerLeft: " + innerLeft + ",innerRight: "
                + innerRight + ",innerTop: " + innerTop + ",innerBottom: " + innerBottom);

        CommonUtils.logInfo(FaceDetectApiModel.class.getSimpleName(),"previewSize -> left: " + left + ",right: "
                + (left + width) + ",top: " + top+ ",bottom: " + (top + height));


        // The whole box must fit inside the range; a box that exactly touches an inner edge still
        // counts as inside.
        return (left >= innerLeft && (left + width) <= innerRight && top >= innerTop && (top + height) <= innerBottom);
    }


    public static String parseAliveResult(FaceDetectApiModel model, String json, DetectEventHandler callback) {
        Objects.requireNonNull(model);
        Context context = CommonUtils.context;
        SdkConfiguration configuration = SdkConfigHolder.getInstance().configuration;
        // The start tip is the default, and it is replaced by the server message once that is
        // read.
        String errorMessage = context.getString(AliveStringIds.jm_alive_tip_start);
        // 开始解析
        try {
            JSONObject root = new JSONObject(json);
            String errorCode = root.optString("code");
            // If message is missing, getString throws and the parse-failure path at the end runs.
            errorMessage = root.getString("message");
            if (CommonUtils.isSuccessCode(errorCode)) {
                // Only the first face is checked. An empty face_list throws and ends in the
                // parse-failure tip.
                JSONArray arr = root.getJSONObject("data").getJSONArray("face_list");
                JSONObject faceObj = arr.getJSONObject(0);

                // 提取Quality部分的值
                JSONObject qualityObj = faceObj.getJSONObject("quality");
                double completeness = qualityObj.getDouble("completeness");
                double illumination = qualityObj.getDouble("illumination");
                double blur = qualityObj.getDouble("blur");

                // 提取遮挡值
                JSONObject occlusionObj = qualityObj.getJSONObject("occlusion");
                // optDouble gives NaN for a missing key, and any comparison with NaN is false, so
                // a missing occlusion value never triggers the occlusion tip.
                double rightEyeOcc = occlusionObj.optDouble("right_eye");
                double leftEyeOcc = occlusionObj.optDouble("left_eye");
                double noseOcc = occlusionObj.optDouble("nose");
                double mouthOcc = occlusionObj.optDouble("mouth");
                double leftCheekOcc = occlusionObj.optDouble("left_cheek");
                double chinOcc = occlusionObj.optDouble("chin_contour");
                double rightCheekOcc = occlusionObj.optDouble("right_cheek");

                // 人脸位置与大小，用于判断距离是否太远或太近
                JSONObject locationObj = faceObj.getJSONObject("location");
                double width = locationObj.getDouble("width");
                double height = locationObj.getDouble("height");
                double top = locationObj.getDouble("top");
                double left = locationObj.getDouble("left");

                JSONObject angleObj = faceObj.getJSONObject("angle");
                double yaw = angleObj.getDouble("yaw");
                double pitch = angleObj.getDouble("pitch");
                double roll = angleObj.getDouble("roll");

                Camera.Size previewSize = CameraPreview.getInstance().previewSize;
                boolean faceInRect = model.isFaceInRect(width, height, top, left, previewSize);

                CommonUtils.logInfo(FaceDetectApiModel.class.getSimpleName(),"previewSize -> width: " + previewSize.width + ",height: "
                        + previewSize.height + ",top: " + top + ",left: " + left + ",inFaceRect: " + (faceInRect));

                // A nonzero completeness runs the full check chain; a zero completeness goes to
                // the size test further down.
                if(completeness != 0){
                    if(!faceInRect){
                        return context.getString(AliveStringIds.jm_alive_tip_face);
                    }
                    // The listener is told on the UI thread that a face is present, before the
                    // distance, angle and quality checks run.
                    DetectListener listener = SdkConfigHolder.getInstance().listener;
                    if(listener != null){
                        Runnable runnable = () -> listener.onFaceStateChanged(true);
                        UiThread.handler.post(runnable);
                    }
                    if (configuration != null) {
                        float distance = configuration.distance;
                        // The face is close enough if its width or its height reaches the raw
                        // preview size divided by distance. For example, with distance 2 and a
                        // 640x480 preview, a width of 320 or a height of 240 is enough.
                        if (!(width >= previewSize.width / distance || height >= previewSize.height / distance)) {
                            return context.getString(AliveStringIds.jm_alive_tip_distance);
                        }
                    }
                    // 角度过大时回到检测初始状态
                    if (!(Math.abs(yaw) > 20 || Math.abs(pitch) > 20 || Math.abs(roll) > 20)) {
                        if (illumination <= 40) {
                            return context.getString(AliveStringIds.jm_alive_tip_illumination);
                        } else if (blur >= 0.7) {
                            return context.getString(AliveStringIds.jm_alive_tip_blur);
                        } else if (leftEyeOcc > 0.6 || rightEyeOcc > 0.6 || noseOcc > 0.7 || mouthOcc > 0.7
                                || leftCheekOcc > 0.5 || rightCheekOcc > 0.5 || chinOcc > 0.5) {
                            return context.getString(AliveStringIds.jm_alive_tip_occlusion);
                        } else {
                            errorMessage = context.getString(AliveStringIds.jm_alive_tip_ok);
                            // 检测完成，停止计时，请求动作
                            DetectFlags.faceDetected.set(true);
                            TimeoutDetector.getInstance().stopTimer();

                            DetectListener listenerReady = SdkConfigHolder.getInstance().listener;
                            if(listenerReady != null){
                                Runnable runnable = listenerReady::onFaceReady;
                                UiThread.handler.post(runnable);
                            }

                            // A non-null handler must be an ActionsRequest, because it is cast to
                            // one here.
                            if(callback != null){
                                ((ActionsRequest) callback).requestActions();
                            }
                            return errorMessage;
                        }
                    }
                }else if (!(width < previewSize.width / 5.0F || height < previewSize.height / 5.0F)) {
                    return context.getString(AliveStringIds.jm_alive_tip_face);
                }

            } else if(!"222202".equals(errorCode)){
                CommonUtils.reportError(errorCode, errorMessage);
                return errorMessage;
            }

            // 未通过检测时回到检测初始状态
            errorMessage = context.getString(AliveStringIds.jm_alive_tip_start);
            DetectListener listenerStart = SdkConfigHolder.getInstance().listener;
            if(listenerStart != null){
                Runnable runnable = () -> listenerStart.onFaceStateChanged(false);
                UiThread.handler.post(runnable);
            }
        } catch (JSONException e) {
            CommonUtils.logError(FaceDetectApiModel.class.getSimpleName(),MsgUtils.startBuilder("Exception: ").append(e.toString()).toString());
            errorMessage = context.getString(AliveStringIds.jm_alive_tip_parse_fail);
            ErrorCode errorCode = ErrorCode.RESPONSE_DATA_PARSE_ERROR;
            CommonUtils.reportError(String.valueOf(errorCode.getErrorCode()),errorCode.getErrorMsg());
        }
        return errorMessage;
    }

}
