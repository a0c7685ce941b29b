package app.oaid.res;

import com.fenberel.android.kuaibang.R;

/**
 * Drawable ids. R references follow regenerated resources, but integer literals do not and must be
 * kept equal to the generated ids.
 */
public final class DrawableIds {

    public static final int dy_back_icon = R.drawable.dy_back_icon;
    public static final int dy_back_icon_black = R.drawable.dy_back_icon_black;
    public static final int dy_close_icon = R.drawable.dy_close_icon;
    public static final int dy_close_icon_black = R.drawable.dy_close_icon_black;
    public static final int dy_corner_8_bg = R.drawable.dy_corner_8_bg;
    public static final int dy_item_bg = R.drawable.dy_item_bg;
    public static final int dy_loading_bg = R.drawable.dy_loading_bg;
    public static final int dy_play_top_bg = R.drawable.dy_play_top_bg;
    /**
     * From here on, ids are fixed literals.
     */
    public static final int notification_action_background = 2131231319;
    public static final int notification_bg = 2131231320;
    public static final int notification_bg_low = 2131231321;
    public static final int notification_bg_low_normal = 2131231322;
    public static final int notification_bg_low_pressed = 2131231323;
    public static final int notification_bg_normal = 2131231324;
    public static final int notification_bg_normal_pressed = 2131231325;
    public static final int notification_icon_background = 2131231326;
    public static final int notification_template_icon_bg = 2131231327;
    public static final int notification_template_icon_low_bg = 2131231328;
    public static final int notification_tile_bg = 2131231329;
    public static final int notify_panel_notification_icon_bg = 2131231330;
}
