/*
 * Starts the recording stage of a liveness action sequence for one detector. On the first call it
 * creates a frame recorder sized to the camera preview and stores it on the detector. It then asks
 * that recorder to record for a length computed from the configured seconds per action.
 * RandomActionCallback calls it once the actions have been parsed.
 */
package c.k.liveness.api;

import android.hardware.Camera;
import android.os.Build;

import java.util.Objects;

import face.liveness.config.SdkConfigHolder;
import face.liveness.error.DetectFlags;
import face.liveness.model.SdkConfiguration;
import face.liveness.preview.CameraPreview;
import face.liveness.sdk.core.detect.recorder.H264EncoderPresenter;
import face.liveness.sdk.core.detect.recorder.MediaRecorderPresenter;
import face.liveness.sdk.core.detect.recorder.Recorder;
import app.common.CommonUtils;

public final class ActionStarter {
    public final LivenessDetector detector;

    public ActionStarter(LivenessDetector handler) {
        this.detector = handler;
    }

    public final void startActions(int actionSize){
        LivenessDetector detector = this.detector;
        Objects.requireNonNull(detector);
        // If a detection is already running, return early so no recorder is created and recording
        // is not restarted.
        if(DetectFlags.detecting.get())
            return;
        if(detector.frameHandler == null){
            Camera.Size previewSize = CameraPreview.getInstance().previewSize;
            // The recorder is created once per detector and reused. API 26 and later get the H264
            // encoder presenter, and older devices get the MediaRecorder presenter. Both are sized
            // to the preview.
            detector.frameHandler = Build.VERSION.SDK_INT >= 26 ? new H264EncoderPresenter(previewSize.width,previewSize.height,detector) : new MediaRecorderPresenter(previewSize.width,previewSize.height,detector);
        }
        SdkConfiguration data = SdkConfigHolder.getInstance().configuration;
        // With no configuration loaded, the recording lasts the default 6 seconds.
        int actionSecond, recordSecond=6;//默认总时长
        if (data != null) {
            actionSecond = data.actionSecond;
            Integer finalActionSize = actionSize;
            CommonUtils.logInfo("OnlineAliveDetectedApiModel","actionSecond: " + actionSecond + ",actionSize: " + finalActionSize);
            // The total length is seconds per action times the action count; for example,
            // actionSecond 3 and actionSize 2 record for 6 seconds.
            recordSecond = actionSecond * actionSize;
        }
        Recorder handler = detector.frameHandler;
        if(handler != null)
            handler.startRecording(recordSecond);
    }

}
