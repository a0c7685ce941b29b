package app.ui.ids;

/**
 * Holds int view ids and attribute values, compared by value. All members are static.
 */
public final class ResourceIds {
    /**
     * The fields assigned inline up to wrap_content are compile-time constants. Callers copy these
     * values into their own code, so a changed value only takes effect once those callers are
     * recompiled.
     */
    public static final int BLOCK = 2131296257;
    public static final int BOTH = 2131296258;
    public static final int BOTTOM = 2131296259;
    public static final int ChasingDots = 2131296263;
    public static final int Circle = 2131296264;
    public static final int CubeGrid = 2131296265;
    public static final int DoubleBounce = 2131296266;
    public static final int FadingCircle = 2131296268;
    public static final int FoldingCube = 2131296271;
    /**
     * LEFT and left are separate fields with different values (2131296272 and 2131297082), because
     * Java names are case-sensitive. The same holds for NONE/none, NORMAL/normal, TOP/top,
     * RIGHT/right and BOTTOM/bottom, so keep the case exactly as written.
     */
    public static final int LEFT = 2131296272;
    public static final int MultiplePulse = 2131296275;
    public static final int MultiplePulseRing = 2131296276;
    public static final int NONE = 2131296277;
    public static final int NORMAL = 2131296278;
    public static final int Pulse = 2131296281;
    public static final int PulseRing = 2131296282;
    public static final int RIGHT = 2131296284;
    public static final int RotatingCircle = 2131296285;
    public static final int RotatingPlane = 2131296286;
    public static final int SELECT = 2131296287;
    public static final int TOP = 2131296294;
    public static final int TRIANGLE = 2131296297;
    public static final int ThreeBounce = 2131296298;
    public static final int WanderingCubes = 2131296300;
    public static final int Wave = 2131296301;
    /**
     * The 32 custom action ids _0 to _31 take the consecutive values 2131296307 to 2131296338.
     * They are sorted as strings, not as numbers, so _10 (2131296309) falls between _1
     * (2131296308) and _2 (2131296319).
     */
    public static final int accessibility_action_clickable_span = 2131296306;
    public static final int accessibility_custom_action_0 = 2131296307;
    public static final int accessibility_custom_action_1 = 2131296308;
    public static final int accessibility_custom_action_10 = 2131296309;
    public static final int accessibility_custom_action_11 = 2131296310;
    public static final int accessibility_custom_action_12 = 2131296311;
    public static final int accessibility_custom_action_13 = 2131296312;
    public static final int accessibility_custom_action_14 = 2131296313;
    public static final int accessibility_custom_action_15 = 2131296314;
    public static final int accessibility_custom_action_16 = 2131296315;
    public static final int accessibility_custom_action_17 = 2131296316;
    public static final int accessibility_custom_action_18 = 2131296317;
    public static final int accessibility_custom_action_19 = 2131296318;
    public static final int accessibility_custom_action_2 = 2131296319;
    public static final int accessibility_custom_action_20 = 2131296320;
    public static final int accessibility_custom_action_21 = 2131296321;
    public static final int accessibility_custom_action_22 = 2131296322;
    public static final int accessibility_custom_action_23 = 2131296323;
    public static final int accessibility_custom_action_24 = 2131296324;
    public static final int accessibility_custom_action_25 = 2131296325;
    public static final int accessibility_custom_action_26 = 2131296326;
    public static final int accessibility_custom_action_27 = 2131296327;
    public static final int accessibility_custom_action_28 = 2131296328;
    public static final int accessibility_custom_action_29 = 2131296329;
    public static final int accessibility_custom_action_3 = 2131296330;
    public static final int accessibility_custom_action_30 = 2131296331;
    public static final int accessibility_custom_action_31 = 2131296332;
    public static final int accessibility_custom_action_4 = 2131296333;
    public static final int accessibility_custom_action_5 = 2131296334;
    public static final int accessibility_custom_action_6 = 2131296335;
    public static final int accessibility_custom_action_7 = 2131296336;
    public static final int accessibility_custom_action_8 = 2131296337;
    public static final int accessibility_custom_action_9 = 2131296338;
    public static final int action0 = 2131296340;
    public static final int action_bar = 2131296341;
    public static final int action_bar_activity_content = 2131296342;
    public static final int action_bar_container = 2131296345;
    public static final int action_bar_root = 2131296346;
    public static final int action_bar_spinner = 2131296347;
    public static final int action_bar_subtitle = 2131296348;
    public static final int action_bar_title = 2131296349;
    public static final int action_container = 2131296350;
    public static final int action_context_bar = 2131296351;
    public static final int action_divider = 2131296352;
    public static final int action_image = 2131296353;
    public static final int action_menu_divider = 2131296354;
    public static final int action_menu_presenter = 2131296355;
    public static final int action_mode_bar = 2131296356;
    public static final int action_mode_bar_stub = 2131296357;
    public static final int action_mode_close_button = 2131296358;
    public static final int action_text = 2131296359;
    public static final int actions = 2131296360;
    public static final int activity_chooser_view_content = 2131296361;
    public static final int add = 2131296363;
    public static final int alertTitle = 2131296376;
    public static final int async = 2131296393;
    public static final int auto = 2131296402;
    public static final int back = 2131296408;
    public static final int blocking = 2131296430;
    public static final int bottom = 2131296432;
    public static final int buttonPanel = 2131296484;
    public static final int cancel_action = 2131296492;
    public static final int center = 2131296500;
    public static final int checkbox = 2131296530;
    public static final int checked = 2131296531;
    public static final int chronometer = 2131296539;
    public static final int circular = 2131296541;
    public static final int compatible = 2131296570;
    public static final int content = 2131296585;
    public static final int contentPanel = 2131296588;
    public static final int custom = 2131296628;
    public static final int customPanel = 2131296629;
    public static final int decor_content_parent = 2131296639;
    public static final int default_activity_button = 2131296640;
    public static final int dialog_button = 2131296658;
    public static final int dialog_view = 2131296665;
    public static final int dynamic = 2131296698;
    public static final int edit_query = 2131296707;
    public static final int end = 2131296721;
    public static final int end_padder = 2131296726;
    public static final int expand_activities_button = 2131296752;
    public static final int expanded_menu = 2131296753;
    public static final int fill = 2131296778;
    public static final int fillCenter = 2131296779;
    public static final int fillEnd = 2131296780;
    public static final int fillStart = 2131296781;
    public static final int fitCenter = 2131296792;
    public static final int fitEnd = 2131296793;
    public static final int fitStart = 2131296794;
    public static final int foot_layout = 2131296816;
    public static final int forever = 2131296820;
    public static final int front = 2131296826;
    public static final int glide_custom_view_target_tag = 2131296846;
    public static final int grid = 2131296853;
    public static final int group_divider = 2131296871;
    public static final int home = 2131296914;
    public static final int horizontal = 2131296919;
    public static final int icon = 2131296923;
    public static final int icon_group = 2131296925;
    public static final int image = 2131296940;
    public static final int info = 2131296973;
    public static final int italic = 2131297000;
    public static final int item_touch_helper_previous_elevation = 2131297004;
    public static final int ivFlashlight = 2131297017;
    public static final int iv_tab_icon = 2131297037;
    public static final int left = 2131297082;
    public static final int line = 2131297091;
    public static final int line1 = 2131297092;
    public static final int line3 = 2131297094;
    public static final int listMode = 2131297101;
    public static final int list_item = 2131297103;
    public static final int ll_tap = 2131297120;
    public static final int media_actions = 2131297166;
    public static final int message = 2131297167;
    public static final int mixed = 2131297175;
    public static final int multiply = 2131297232;
    public static final int none = 2131297273;
    public static final int normal = 2131297274;
    public static final int notification_background = 2131297278;
    public static final int notification_main_column = 2131297279;
    public static final int notification_main_column_container = 2131297280;
    public static final int off = 2131297305;
    public static final int on = 2131297317;
    public static final int parentPanel = 2131297340;
    public static final int performance = 2131297354;
    public static final int previewView = 2131297382;
    public static final int progress_circular = 2131297392;
    public static final int progress_horizontal = 2131297393;
    public static final int radio = 2131297423;
    public static final int right = 2131297500;
    public static final int right_icon = 2131297503;
    public static final int right_side = 2131297504;
    public static final int screen = 2131297548;
    public static final int scrollIndicatorDown = 2131297550;
    public static final int scrollIndicatorUp = 2131297551;
    public static final int scrollView = 2131297552;
    public static final int search_badge = 2131297554;
    public static final int search_bar = 2131297555;
    public static final int search_button = 2131297556;
    public static final int search_close_btn = 2131297557;
    public static final int search_edit_frame = 2131297558;
    public static final int search_go_btn = 2131297560;
    public static final int search_mag_icon = 2131297562;
    public static final int search_plate = 2131297563;
    public static final int search_src_text = 2131297564;
    public static final int search_voice_btn = 2131297566;
    public static final int select_dialog_listview = 2131297573;
    public static final int shortcut = 2131297624;
    public static final int spacer = 2131297649;
    public static final int split_action_bar = 2131297653;
    public static final int src_atop = 2131297659;
    public static final int src_in = 2131297660;
    public static final int src_over = 2131297661;
    public static final int start = 2131297665;
    public static final int status_bar_latest_event_content = 2131297676;
    public static final int submenuarrow = 2131297684;
    public static final int submit_area = 2131297687;
    public static final int tabMode = 2131297707;
    public static final int tag_accessibility_actions = 2131297713;
    public static final int tag_accessibility_clickable_spans = 2131297714;
    public static final int tag_accessibility_heading = 2131297715;
    public static final int tag_accessibility_pane_title = 2131297716;
    public static final int tag_screen_reader_focusable = 2131297718;
    public static final int tag_transition_group = 2131297719;
    public static final int tag_unhandled_key_event_manager = 2131297720;
    public static final int tag_unhandled_key_listeners = 2131297721;
    public static final int text = 2131297759;
    public static final int text2 = 2131297761;
    public static final int textSpacerNoButtons = 2131297764;
    public static final int textSpacerNoTitle = 2131297765;
    public static final int time = 2131297787;
    public static final int title = 2131297803;
    public static final int titleDividerNoCustom = 2131297807;
    public static final int title_template = 2131297812;
    public static final int top = 2131297823;
    public static final int topPanel = 2131297824;
    public static final int unchecked = 2131297931;
    public static final int uniform = 2131297932;
    public static final int up = 2131297935;
    public static final int viewfinderView = 2131297968;
    public static final int wrap_content = 2131297992;
    /**
     * From here on the fields are blank finals, set in the static block below. They are not
     * constant expressions, so they are read at run time and cannot be used as switch case labels
     * or annotation arguments.
     */
    public static final int btnVideo;
    public static final int bezierBannerView;
    public static final int tv_index;
    public static final int tv_tab_title;
    public static final int tv_msg;

    public static final int rtv_msg_tip;
    public static final int empty_tips_layout;
    public static final int photoView;
    public static final int rl_root;
    public static final int empty_reload_tv;
    public static final int empty_tips_tv;
    public static final int rootView;
    public static final int loading_progress;
    public static final int mini_loading_view;
    public static final int loading;
    public static final int tips_tv;
    public static final int video;

    public static final int viewPager;
    public static final int noMore_tips_tv;
    public static final int tv_point;
    public static final int tv_unred_num;
    public static final int spinKitView;
    public static final int tv_text;
    public static final int item_image_key;
    public static final int iv_icon;

    static {
        // Runs once, when the class is first initialized. Each blank final must be assigned here
        // exactly once, or the class does not compile. No assignment depends on another, so their
        // order does not matter.
        btnVideo = 2131296467;
        bezierBannerView = 2131296421;
        tv_index = 2131297898;
        tv_tab_title = 2131297919;
        tv_msg = 2131297903;
        rtv_msg_tip = 2131297525;
        empty_tips_layout = 2131296714;
        photoView = 2131297357;
        rl_root = 2131297516;
        empty_reload_tv = 2131296713;
        empty_tips_tv = 2131296715;
        rootView = 2131297519;
        loading_progress = 2131297124;
        mini_loading_view = 2131297174;
        loading = 2131297123;
        tips_tv = 2131297802;
        video = 2131297953;
        viewPager = 2131297963;
        noMore_tips_tv = 2131297270;
        tv_point = 2131297909;
        tv_unred_num = 2131297925;
        spinKitView = 2131297650;
        tv_text = 2131297920;
        item_image_key = 2131297002;
        iv_icon = 2131297028;
    }
}
