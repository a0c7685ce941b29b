package face.liveness.api;

import c.k.liveness.api.ActionsRequest;
import c.k.liveness.api.LivenessDetector;

/**
 * Handles the result of one sampled preview frame: carries the detector and the orientation the
 * frame is recorded with, and, as an ActionsRequest, requests the actions once the face check
 * passes. The number of actions sent is read from the configuration when they are requested.
 */
public class FrameResultCallback extends ActionsRequest {

    public final int orientation;

    public FrameResultCallback(LivenessDetector detector, int orientation) {
        super(detector, 0);
        this.orientation = orientation;
    }
}
