/*
 * Process-wide liveness detector reached through getInstance. It owns the frame recorder that
 * ActionStarter creates on first use. startVideoDetect clears the detecting and videoSending
 * flags, lazily creates the shared VideoDetectModel, and runs a VideoUploadTask on the task runner
 * for the recorded file.
 */
package c.k.liveness.api;

import android.text.TextUtils;

import java.util.Objects;

import face.common.task.TaskRunner;
import face.liveness.config.SdkConfigHolder;
import face.liveness.error.DetectFlags;
import face.liveness.error.ErrorCode;
import face.liveness.listener.DetectCallback;
import face.liveness.preview.CameraListener;
import face.liveness.sdk.core.detect.recorder.Recorder;
import app.common.CommonUtils;

public class LivenessDetector implements CameraListener, DetectCallback {
    public static volatile LivenessDetector instance;

    /**
     * Null until ActionStarter assigns it on the first action start; after that it is reused.
     */
    public Recorder frameHandler;


    public void startVideoDetect(String filePath){
        // Clearing detecting here lets a later ActionStarter.startActions call go past its early
        // return.
        DetectFlags.detecting.set(false);
        DetectFlags.videoSending.set(false);
        Objects.requireNonNull(SdkConfigHolder.getInstance());
        if (VideoDetectModel.instance == null) {
            synchronized (VideoDetectModel.class) {
                if (VideoDetectModel.instance == null) {
                    VideoDetectModel.instance = new VideoDetectModel();
                }
            }
        }
        VideoDetectModel model = VideoDetectModel.instance;
        SessionHolder holder = new SessionHolder(this);
        Objects.requireNonNull(model);
        // A null or empty path reports a video parse error, and no upload runs.
        if(TextUtils.isEmpty(filePath)){
            ErrorCode errorCode = ErrorCode.VIDEO_PARSE_ERROR;
            CommonUtils.reportError(String.valueOf(errorCode.getErrorCode()),errorCode.getErrorMsg());
        }else{
            TaskRunner.execute(new VideoUploadTask(model, "onlineVideoAliveDetectToBase64", filePath, holder));
        }
    }


    /**
     * Double-checked creation on the volatile field yields a single instance across threads.
     */
    public static LivenessDetector getInstance(){
        if(instance == null){
            synchronized(LivenessDetector.class){
                if(instance == null){
                    instance = new LivenessDetector();
                }
            }
        }
        return instance;
    }
}
