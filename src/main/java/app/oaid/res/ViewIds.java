/*
 * Mirrors R.id entries as constants of this package. Each field holds the same integer as the R.id
 * entry of the same name, for use with findViewById or View.setId.
 */
package app.oaid.res;

import com.fenberel.android.kuaibang.R;

public final class ViewIds {
    public static final int action0 = R.id.action0;

    /**
     * An id identifies a view only within the tree that findViewById searches. The lookup returns
     * null when no view in that tree carries the id.
     */
    public static final int action_container = R.id.action_container;
    public static final int action_divider = R.id.action_divider;
    public static final int action_image = R.id.action_image;
    public static final int action_text = R.id.action_text;


    public static final int actions = R.id.actions;
    public static final int async = R.id.async;
    public static final int blocking = R.id.blocking;
    public static final int cancel_action = R.id.cancel_action;
    public static final int chronometer = R.id.chronometer;


    /**
     * Every field reads R.id directly, so each dy_ id must still be declared in some layout or ids
     * resource. Removing one there stops this class compiling.
     */
    public static final int dy_back_iv = R.id.dy_back_iv;
    public static final int dy_close_iv = R.id.dy_close_iv;
    public static final int dy_copy_tv = R.id.dy_copy_tv;
    public static final int dy_progress_bar = R.id.dy_progress_bar;
    public static final int dy_swipe_refresh_layout = R.id.dy_swipe_refresh_layout;
    public static final int dy_title_bar_layout = R.id.dy_title_bar_layout;
    public static final int dy_title_tv = R.id.dy_title_tv;
    public static final int dy_web_view = R.id.dy_web_view;
    public static final int end_padder = R.id.end_padder;
    public static final int forever = R.id.forever;
    public static final int icon = R.id.icon;
    public static final int icon_group = R.id.icon_group;
    public static final int info = R.id.info;
    public static final int italic = R.id.italic;
    public static final int line1 = R.id.line1;
    public static final int line3 = R.id.line3;
    public static final int media_actions = R.id.media_actions;
    public static final int normal = R.id.normal;
    /**
     * Field names match their R.id names, so an id renamed in XML needs the matching field renamed
     * too.
     */
    public static final int notification_background = R.id.notification_background;
    public static final int notification_main_column = R.id.notification_main_column;
    public static final int notification_main_column_container = R.id.notification_main_column_container;
    public static final int right_icon = R.id.right_icon;
    public static final int right_side = R.id.right_side;
    public static final int status_bar_latest_event_content = R.id.status_bar_latest_event_content;
    public static final int text = R.id.text;
    public static final int text2 = R.id.text2;
    public static final int time = R.id.time;
    public static final int title = R.id.title;
}
