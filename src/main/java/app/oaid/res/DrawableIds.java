/*
 * Copies drawable resource ids from the app's generated R class into constants of this package.
 * Code here can then refer to them through DrawableIds instead of R.drawable.
 */
package app.oaid.res;

import com.fenberel.android.kuaibang.R;

public final class DrawableIds {

    /**
     * Each value is the integer id that the build assigned to the drawable. Pass it to calls such
     * as setImageResource, but do not store it, since ids can change between builds.
     */
    public static final int dy_back_icon = R.drawable.dy_back_icon;
    public static final int dy_back_icon_black = R.drawable.dy_back_icon_black;
    public static final int dy_close_icon = R.drawable.dy_close_icon;
    public static final int dy_close_icon_black = R.drawable.dy_close_icon_black;
    public static final int dy_corner_8_bg = R.drawable.dy_corner_8_bg;
    public static final int dy_item_bg = R.drawable.dy_item_bg;
    public static final int dy_loading_bg = R.drawable.dy_loading_bg;
    public static final int dy_play_top_bg = R.drawable.dy_play_top_bg;
    /**
     * Each field has the same name as its R.drawable entry. Renaming or deleting a drawable
     * resource therefore breaks the matching field here at compile time, and the field should be
     * renamed with it.
     */
    public static final int notification_action_background = R.drawable.notification_action_background;
    public static final int notification_bg = R.drawable.notification_bg;
    public static final int notification_bg_low = R.drawable.notification_bg_low;
    public static final int notification_bg_low_normal = R.drawable.notification_bg_low_normal;
    public static final int notification_bg_low_pressed = R.drawable.notification_bg_low_pressed;
    public static final int notification_bg_normal = R.drawable.notification_bg_normal;
    public static final int notification_bg_normal_pressed = R.drawable.notification_bg_normal_pressed;
    public static final int notification_icon_background = R.drawable.notification_icon_background;
    public static final int notification_template_icon_bg = R.drawable.notification_template_icon_bg;
    public static final int notification_template_icon_low_bg = R.drawable.notification_template_icon_low_bg;
    public static final int notification_tile_bg = R.drawable.notification_tile_bg;
    public static final int notify_panel_notification_icon_bg = R.drawable.notify_panel_notification_icon_bg;
}
