/*
 * Restarts a liveness run on the shared camera preview. It resets the detection flags, re-attaches
 * the frame callback, reconnects and restarts the preview, restarts the timeout timer, and writes
 * the auth token into the shared configuration. All state lives in other singletons; the
 * controller holds only its own instance.
 */
package face.liveness.core;

import android.hardware.Camera;

import app.common.CommonUtils;
import c.k.liveness.api.TimeoutDetector;
import face.liveness.config.SdkConfigHolder;
import face.liveness.error.DetectFlags;
import face.liveness.model.SdkConfiguration;
import face.liveness.preview.CameraPreview;

import java.io.IOException;

public class LivenessController {
    public static volatile LivenessController controller;

    public static LivenessController getInstance(){
        if (controller == null) {
            synchronized (LivenessController.class) {
                if (controller == null) {
                    controller = new LivenessController();
                }
            }
        }
        return controller;
    }
    /**
     * 开始检测
     */
    public void startDetection(String authToken) {
        // Creates the SdkState singleton if it is absent; the returned value is not used.
        SdkState.getInstance();
        DetectFlags.reset();
        //摄像头预览
        CameraPreview preview = CameraPreview.getInstance();
        try {
            Camera camera = preview.camera;
            if (camera != null) {
                // The callback is attached before reconnecting so frames from the resumed preview
                // reach PreviewFrameCallback; a failed reconnect is only logged.
                camera.setPreviewCallback(preview.previewCallback);
                preview.camera.reconnect();
            }
        } catch (IOException e) {
            CommonUtils.logError("Camera1Api", "IOException: " + e.toString());
            e.printStackTrace();
        }
        preview = CameraPreview.getInstance();
        // This has its own try block so startPreview is still attempted after a reconnect failure.
        try {
            Camera camera = preview.camera;
            if (camera != null) {
                camera.startPreview();
            }
        } catch (Throwable e) {
            CommonUtils.logError("Camera1Api", "Throwable3: " + e.toString());
            e.printStackTrace();
        }
        //重启超时检测
        TimeoutDetector.getInstance().stopTimer();
        TimeoutDetector.getInstance().startTimer();
        try {
            SdkConfiguration configuration = SdkConfigHolder.getInstance().configuration;
            // Without a configuration the token is dropped without any error.
            if (configuration != null) {
                configuration.authToken = authToken;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
