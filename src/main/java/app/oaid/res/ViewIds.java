package app.oaid.res;

import com.fenberel.android.kuaibang.R;

/**
 * View ids that mix R.id references with fixed literals. Literal values do not change when
 * resources are regenerated, so each literal must still equal the id the layout actually assigns,
 * or lookups will find no view.
 */
public final class ViewIds {
    public static final int action0 = 2131296340;

    /**
     * R.id references like this one always take the current generated value.
     */
    public static final int action_container = R.id.action_container;
    public static final int action_divider = 2131296352;
    public static final int action_image = 2131296353;
    public static final int action_text = 2131296359;


    public static final int actions = R.id.actions;
    public static final int async = R.id.async;
    public static final int blocking = 2131296430;
    public static final int cancel_action = 2131296492;
    public static final int chronometer = R.id.chronometer;


    public static final int dy_back_iv = R.id.dy_back_iv;
    public static final int dy_close_iv = R.id.dy_close_iv;
    public static final int dy_copy_tv = R.id.dy_copy_tv;
    public static final int dy_progress_bar = R.id.dy_progress_bar;
    public static final int dy_swipe_refresh_layout = R.id.dy_swipe_refresh_layout;
    public static final int dy_title_bar_layout = R.id.dy_title_bar_layout;
    public static final int dy_title_tv = R.id.dy_title_tv;
    public static final int dy_web_view = R.id.dy_web_view;
    public static final int end_padder = R.id.end_padder;
    public static final int forever = 2131296820;
    public static final int icon = 2131296923;
    public static final int icon_group = 2131296925;
    public static final int info = 2131296973;
    public static final int italic = 2131297000;
    public static final int line1 = 2131297092;
    public static final int line3 = 2131297094;
    public static final int media_actions = 2131297166;
    public static final int normal = 2131297274;
    public static final int notification_background = 2131297278;
    public static final int notification_main_column = 2131297279;
    public static final int notification_main_column_container = 2131297280;
    public static final int right_icon = 2131297503;
    public static final int right_side = 2131297504;
    public static final int status_bar_latest_event_content = 2131297676;
    public static final int text = 2131297759;
    public static final int text2 = 2131297761;
    public static final int time = 2131297787;
    public static final int title = 2131297803;
}
