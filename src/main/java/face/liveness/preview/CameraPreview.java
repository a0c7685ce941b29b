/*
 * Owns the single preview camera and ties its lifetime to one tracked Activity. Frames go to
 * previewCallback, which reads previewSize, frameCounter and sdkState from this object. When the
 * tracked Activity stops, the camera is released. When it is destroyed, the listeners, the timeout
 * timer, the recorder and this object's lifecycle registration are cleared.
 */
package face.liveness.preview;

import android.app.Activity;
import android.hardware.Camera;

import c.k.liveness.api.LivenessDetector;
import c.k.liveness.api.TimeoutDetector;
import app.common.CommonUtils;
import face.liveness.config.SdkConfigHolder;
import face.liveness.sdk.core.detect.recorder.Recorder;
import c.k.a.a.b.lifecycle.ActivityListener;
import c.k.a.a.b.lifecycle.ActivityTrackerState;

/**
 * 相机预览的控制类
 */
public class CameraPreview extends ActivityListener {
    public Camera camera;// 相机实例
    public Camera.Size previewSize;// 预览尺寸
    public volatile static CameraPreview instance;
    /**
     * PreviewFrameCallback casts this to LivenessDetector, so it must hold one for frames to be
     * processed; null turns processing off.
     */
    public CameraListener sdkState;
    public Activity activity;
    /**
     * Counts the frames checked before detection succeeds so every eighth one is processed;
     * releaseCamera resets it to zero.
     */
    public int frameCounter;
    public int cameraId;
    /**
     * Built with this instance, so the callback reads the live fields on each frame.
     */
    public Camera.PreviewCallback previewCallback=new PreviewFrameCallback(this);

    public static CameraPreview getInstance() {
        if (instance == null) {
            synchronized (CameraPreview.class) {
                if (instance == null) {
                    instance = new CameraPreview();
                }
            }
        }
        return instance;
    }

    public void stopPreview() {
        try {
            if (null != camera) {
                camera.stopPreview();
            }
        } catch (Throwable e) {
            CommonUtils.logError("Camera1Api", "Throwable4: " + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * 释放相机资源
     */
    public void releaseCamera() {
        frameCounter = 0;
        if (null != camera) {
            try {
                // Clearing the callback first stops frames from arriving while the camera is torn
                // down.
                camera.setPreviewCallback(null);
                camera.stopPreview();
                camera.release();
                camera = null;
            } catch (Throwable e) {
                CommonUtils.logError("Camera1Api", "Throwable2: " + e.toString());
                e.printStackTrace();
            }
        }
        CommonUtils.logInfo("Camera1Api", "相机预览关闭了");
    }


    @Override
    public void onStopped(Activity activity) {
        // Only the Activity this preview is bound to triggers a release; lifecycle events from
        // other activities are ignored.
        if (this.activity != null && this.activity == activity) {
            releaseCamera();
        }
    }

    @Override
    public void onResumed(Activity activity) {
    }

    @Override
    public void onDestroyed(Activity activity) {
        if (this.activity != null && this.activity == activity) {
            //在生命周期销毁时,清除sdk合作方监听,避免引起内存泄露
            this.sdkState = null;
            this.activity = null;
            //停止超时检测
            TimeoutDetector.getInstance().stopTimer();
            //清除本地录制的视频
            LivenessDetector detector = LivenessDetector.getInstance();
            Recorder recorder = detector.frameHandler;
            if (recorder != null) {
                recorder.remove();
                detector.frameHandler = null;
            }
            //清除上传api监听
            SdkConfigHolder.getInstance().listener = null;
            // Unregisters from lifecycle tracking so later activities no longer call into this
            // instance.
            ActivityTrackerState.activityListeners.remove(this);
        }
    }
}
