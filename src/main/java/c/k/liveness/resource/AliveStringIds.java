package c.k.liveness.resource;

/**
 * Each value is passed to Context.getString, so it must name an existing string resource. A wrong
 * value shows a different message or throws Resources.NotFoundException when the message is built.
 */
public final class AliveStringIds {
    public static final int jm_alive_detect_fail = 2131755129;
    public static final int jm_alive_face_blur = 2131755130;
    public static final int jm_alive_multiple_faces = 2131755131;
    public static final int jm_alive_network_error = 2131755132;
    public static final int jm_alive_network_failed = 2131755133;
    public static final int jm_alive_no_money = 2131755134;
    public static final int jm_alive_not_face = 2131755135;
    public static final int jm_alive_not_match = 2131755136;
    public static final int jm_alive_preview_fail =  2131755137;
    public static final int jm_alive_tip_blur = 2131755138;
    public static final int jm_alive_tip_distance = 2131755139;
    public static final int jm_alive_tip_face = 2131755140;
    public static final int jm_alive_tip_illumination = 2131755141;
    public static final int jm_alive_tip_occlusion = 2131755142;
    public static final int jm_alive_tip_ok = 2131755143;
    public static final int jm_alive_tip_parse_fail = 2131755144;
    public static final int jm_alive_tip_start = 2131755145;
}
