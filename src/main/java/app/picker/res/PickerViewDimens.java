package app.picker.res;

/**
 * Fixed dimen resource ids. They must equal the generated values.
 */
public final class PickerViewDimens {

    public static final int pickerview_textsize = 2131165596;
    public static final int pickerview_topbar_btn_textsize = 2131165597;
    public static final int pickerview_topbar_height = 2131165598;
    public static final int pickerview_topbar_padding = 2131165599;
    public static final int pickerview_topbar_title_textsize = 2131165600;
}
