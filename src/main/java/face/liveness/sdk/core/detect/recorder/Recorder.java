/*
 * Common contract for recorders that capture a timed clip for video liveness detection.
 */
package face.liveness.sdk.core.detect.recorder;

public interface Recorder {

    void remove();

    /**
     * 开始录制
     */
    void startRecording(int second);

    void deleteFile();

    void encodeFrame(int v, byte[] nv21);
}
