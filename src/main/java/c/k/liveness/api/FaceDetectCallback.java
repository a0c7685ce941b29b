/*
 * Receives the image-verify HTTP response and records it in the Pair shared with YuvFrameTask,
 * whose onComplete reads it afterwards.
 */
package c.k.liveness.api;

import c.k.a.a.b.http.ResponseCallback;
import app.prefs.Pair;
import face.liveness.error.ErrorCode;
import app.common.CommonUtils;
import app.text.MsgUtils;

public class FaceDetectCallback implements ResponseCallback {
    public final Pair result;

    public FaceDetectCallback(FaceDetectApiModel faceDetectApi, Pair result){
        this.result = result;
    }

    @Override
    public void onSuccess3(String call) {
        CommonUtils.logInfo(FaceDetectApiModel.class.getSimpleName(),MsgUtils.concat("json:",call));
        // The key 200 marks success; YuvFrameTask parses the value only when the key is 200.
        result.key = 200;
        result.value = call;
    }

    @Override
    public void onFailure2(int code,String call) {
        CommonUtils.logError(FaceDetectApiModel.class.getSimpleName(),MsgUtils.concat("onFailure():call=",call));
        // A failure keeps the transport's code and body and reports a network error. Any code
        // other than 200 or 600 later shows the network-failed tip.
        result.key = code;
        result.value = call;
        ErrorCode errorCode = ErrorCode.NETWORK_EXCEPTION;
        CommonUtils.reportError(String.valueOf(errorCode.getErrorCode()),errorCode.getErrorMsg());
    }
}
