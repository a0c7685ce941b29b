/*
 * Decides for each camera frame whether to skip it, send it for online face detection, or pass it
 * to the video recorder, based on the shared DetectFlags. Before detection succeeds, only every
 * eighth full-size frame is considered, and a request is queued only while alivePicDetecting is
 * false. After success, every frame is considered and goes to the recorder while
 * aliveVideoRecording is set.
 */
package face.liveness.preview;

import android.hardware.Camera;

import app.prefs.PrefsUtils;
import face.common.task.TaskRunner;
import app.common.CommonUtils;
import c.k.liveness.api.FaceDetectApiModel;
import face.liveness.api.FrameResultCallback;
import c.k.liveness.api.LivenessDetector;
import c.k.liveness.api.YuvFrameTask;
import face.liveness.error.DetectFlags;
import face.liveness.sdk.core.detect.recorder.Recorder;

public final class PreviewFrameCallback implements Camera.PreviewCallback {
    public final CameraPreview preview;

    public PreviewFrameCallback(final CameraPreview preview) {
        this.preview = preview;
    }

    @Override
    public final void onPreviewFrame(byte[] data, Camera camera) {
        CameraPreview preview = this.preview;
        // 检测成功后处理每一帧，否则每8帧处理一次
        if (data != null && preview.previewSize != null
                && (DetectFlags.alivePicDetectSuccess.get() || preview.frameCounter++ % 8 == 0)) {
            double length = data.length;
            Camera.Size size = preview.previewSize;
            // 只处理完整的NV21帧
            if (length == size.width * size.height * 1.5 && preview.sdkState != null) {
                // Defaults to 270 when no value has been stored.
                int orientation = PrefsUtils.getInt2(CommonUtils.appContext, "alive_detected_orientation", 270);
                LivenessDetector detector = (LivenessDetector) preview.sdkState;
                if (FaceDetectApiModel.instance == null) {
                    synchronized (FaceDetectApiModel.class) {
                        if (FaceDetectApiModel.instance == null) {
                            FaceDetectApiModel.instance = new FaceDetectApiModel();
                        }
                    }
                }
                FaceDetectApiModel apiModel = FaceDetectApiModel.instance;
                FrameResultCallback callback = new FrameResultCallback(detector, orientation);
                CommonUtils.logInfo("FaceDetectApiModel",
                        "alivePicDetectSuccess: " + DetectFlags.alivePicDetectSuccess.get()
                                + ",alivePicDetecting: " + DetectFlags.alivePicDetecting.get()
                                + ",aliveVideoRecording: " + DetectFlags.aliveVideoRecording.get());
                // While recording, frames bypass detection and are encoded with the stored
                // orientation; if there is no recorder, the frame is dropped.
                if (DetectFlags.aliveVideoRecording.get()) {
                    LivenessDetector target = callback.detector;
                    int frameOrientation = callback.orientation;
                    Recorder recorder = target.frameHandler;
                    if (recorder != null) {
                        recorder.encodeFrame(frameOrientation, data);
                    }
                } else if (!DetectFlags.alivePicDetectSuccess.get() && !DetectFlags.alivePicDetecting.get()) {
                    // Setting this flag before queuing makes later frames skip this branch until
                    // the flag is cleared.
                    DetectFlags.alivePicDetecting.set(true);
                    TaskRunner.execute(new YuvFrameTask(apiModel, "onlineImageAliveDetectRequest", data, callback));
                }
            }
        }
    }
}
