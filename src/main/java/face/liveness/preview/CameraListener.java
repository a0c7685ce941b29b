package face.liveness.preview;

/**
 * The party the camera preview hands its frames to (CameraPreview.sdkState); the preview callback
 * expects it to be the LivenessDetector.
 */
public interface CameraListener {
}
