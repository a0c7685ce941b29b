/*
 * Maps liveness prompt names to the app's string resource ids. FaceDetectApiModel and YuvFrameTask
 * pass these ids to Context.getString to get prompts and error tips.
 */
package c.k.liveness.resource;

import com.fenberel.android.kuaibang.R;

/**
 * Each constant copies an R.string id, so a new prompt also needs a matching string resource in
 * the app.
 */
public final class AliveStringIds {
    public static final int jm_alive_detect_fail = R.string.jm_alive_detect_fail;
    public static final int jm_alive_face_blur = R.string.jm_alive_face_blur;
    public static final int jm_alive_multiple_faces = R.string.jm_alive_multiple_faces;
    public static final int jm_alive_network_error = R.string.jm_alive_network_error;
    public static final int jm_alive_network_failed = R.string.jm_alive_network_failed;
    public static final int jm_alive_no_money = R.string.jm_alive_no_money;
    public static final int jm_alive_not_face = R.string.jm_alive_not_face;
    public static final int jm_alive_not_match = R.string.jm_alive_not_match;
    public static final int jm_alive_preview_fail =  R.string.jm_alive_preview_fail;
    public static final int jm_alive_tip_blur = R.string.jm_alive_tip_blur;
    public static final int jm_alive_tip_distance = R.string.jm_alive_tip_distance;
    public static final int jm_alive_tip_face = R.string.jm_alive_tip_face;
    public static final int jm_alive_tip_illumination = R.string.jm_alive_tip_illumination;
    public static final int jm_alive_tip_occlusion = R.string.jm_alive_tip_occlusion;
    /**
     * Returned by parseAliveResult when a frame passes every check.
     */
    public static final int jm_alive_tip_ok = R.string.jm_alive_tip_ok;
    public static final int jm_alive_tip_parse_fail = R.string.jm_alive_tip_parse_fail;
    /**
     * The default message, and the message parseAliveResult falls back to when it resets to the
     * start state.
     */
    public static final int jm_alive_tip_start = R.string.jm_alive_tip_start;
}
