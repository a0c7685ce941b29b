/*
 * Carries the detector into the VideoUploadTask that LivenessDetector.startVideoDetect starts.
 */
package c.k.liveness.api;

public final class SessionHolder {
    public final LivenessDetector detector;

    public SessionHolder(LivenessDetector handler) {
        this.detector = handler;
    }
}
