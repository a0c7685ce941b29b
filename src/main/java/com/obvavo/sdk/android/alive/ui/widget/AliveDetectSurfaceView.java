/*
 * Shows the liveness camera preview inside a circular clip. When the surface is created it opens
 * the camera named by the shared CameraPreview singleton and sets its display orientation. The
 * configured CameraConfigurator then sets parameters and records the preview size, and the preview
 * starts with frames going to the singleton's preview callback. The open camera lives in
 * CameraPreview, so that singleton's cameraId and activity must be set before this view's surface
 * appears; a failed start leaves its camera field null.
 */
package com.obvavo.sdk.android.alive.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Rect;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewOutlineProvider;

import app.common.CommonUtils;
import face.liveness.config.SdkConfigHolder;
import face.liveness.core.LivenessController;
import face.liveness.core.SdkState;
import face.liveness.listener.CameraConfigurator;
import face.liveness.model.SdkConfiguration;
import face.liveness.preview.CameraPreview;

public class AliveDetectSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    private static final String TAG = "AliveDetectSurfaceView";
    private SurfaceHolder holder;
    private int width;
    private int height;


    public AliveDetectSurfaceView(Context context) {
        super(context);
        initView();
    }

    public AliveDetectSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AliveDetectSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        //沿着边线裁切
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The oval is the largest centred circle that fits the view. For a 300x400 view
                // the diameter is 300, left is 0 and top is 50, giving the box 0,50 to 300,350.
                // For a 400x300 view, left is 50 and top stays 0.
                int diameter = Math.min(view.getMeasuredHeight(), view.getMeasuredWidth());
                int left = (view.getMeasuredWidth() - diameter) / 2;
                int top = 0;
                if (view.getMeasuredWidth() < view.getMeasuredHeight()) {
                    top = (view.getMeasuredHeight() - diameter) / 2;
                }
                outline.setOval(new Rect(left, top, left + diameter, top + diameter));
            }
        });
        // Clipping to the outline is what makes the preview appear round rather than rectangular.
        setClipToOutline(true);
        holder = getHolder();
        holder.addCallback(this);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        height = getMeasuredHeight();
        width = getMeasuredWidth();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        CommonUtils.logInfo(TAG, "surfaceCreated()");
        // 确保单例已创建
        LivenessController.getInstance();
        SdkState.getInstance();
        CameraPreview cameraPreview = CameraPreview.getInstance();
        try {
            // The opened camera is stored straight into the singleton so the catch block below can
            // release it if a later step fails. Camera.open throws if the camera is missing or
            // already in use.
            Camera camera = cameraPreview.camera = Camera.open(cameraPreview.cameraId);
            CommonUtils.setCameraDisplayOrientation(cameraPreview.activity, cameraPreview.cameraId, camera);
            Camera openedCamera = cameraPreview.camera;
            SdkConfiguration configuration = SdkConfigHolder.getInstance().configuration;
            // With no configuration the camera keeps its default parameters and previewSize is not
            // updated, yet the preview still starts.
            if (configuration != null) {
                CameraConfigurator cameraConfig = configuration.cameraConfigurator;
                if (cameraConfig != null) {
                    cameraPreview.previewSize = cameraConfig.setCameraParameters(openedCamera);
                } else {
                    CommonUtils.logError("Camera1Api", "iCameraConfig is null, please call setICameraConfig() method!");
                }
            }
            cameraPreview.camera.setPreviewDisplay(holder);
            cameraPreview.camera.setPreviewCallback(cameraPreview.previewCallback);
            cameraPreview.camera.startPreview();
            CommonUtils.logInfo("Camera1Api", "\u76f8\u673a\u9884\u89c8\u6253\u5f00\u4e86");
        } catch (Throwable e) {
            CommonUtils.logError("Camera1Api", "Throwable1: " + e.toString());
            e.printStackTrace();
            if (cameraPreview.camera != null) {
                try {
                    // The callback is cleared before release so no frame is delivered to a
                    // released camera. The field is nulled afterwards so other holders of the
                    // singleton don't reuse it.
                    cameraPreview.camera.setPreviewCallback(null);
                    cameraPreview.camera.release();
                } catch (Throwable releaseError) {
                    CommonUtils.logError("Camera1Api", "release: " + releaseError.toString());
                }
                cameraPreview.camera = null;
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
