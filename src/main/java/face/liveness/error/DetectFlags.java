package face.liveness.error;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * State of the current detection run, shared by the preview callback, the request callbacks, the
 * recorders and the timers, which run on different threads. Some flags are read and written under
 * two names; each such pair is one flag.
 */
public final class DetectFlags {

    /**
     * The face check passed (faceDetected): every preview frame is handled from then on, and no
     * more face-check requests are made. Cleared to detect the face again.
     */
    public static final AtomicBoolean alivePicDetectSuccess = new AtomicBoolean(false);
    public static final AtomicBoolean faceDetected = alivePicDetectSuccess;

    /**
     * A face-check request is in flight (uploading): set before the request is queued, cleared when
     * its result comes back, so only one request runs at a time.
     */
    public static final AtomicBoolean alivePicDetecting = new AtomicBoolean(false);
    public static final AtomicBoolean uploading = alivePicDetecting;

    /**
     * The action video is being recorded (recording, detecting): preview frames go to the
     * recorder, a second start of the actions is ignored and the timeout does not fire. Cleared
     * when the recorded video is sent for detection.
     */
    public static final AtomicBoolean aliveVideoRecording = new AtomicBoolean(false);
    public static final AtomicBoolean recording = aliveVideoRecording;
    public static final AtomicBoolean detecting = aliveVideoRecording;

    /** The recorded video is being sent for detection. */
    public static final AtomicBoolean videoSending = new AtomicBoolean(false);

    /** Index of the action being asked for, advanced by the recording timer. */
    public static final AtomicInteger actionIndex = new AtomicInteger(0);

    private DetectFlags() {
    }

    /** Clears all flags and goes back to the first action, for a new detection run. */
    public static void reset() {
        alivePicDetectSuccess.set(false);
        alivePicDetecting.set(false);
        aliveVideoRecording.set(false);
        videoSending.set(false);
        actionIndex.set(0);
    }
}
