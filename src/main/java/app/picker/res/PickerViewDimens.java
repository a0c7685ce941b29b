/*
 * Dimension resource ids for the picker's text sizes and its top bar height and padding. They are
 * resolved through Resources, for example with getDimensionPixelSize.
 */
package app.picker.res;

import com.fenberel.android.kuaibang.R;

public final class PickerViewDimens {

    public static final int pickerview_textsize = R.dimen.pickerview_textsize;
    public static final int pickerview_topbar_btn_textsize = R.dimen.pickerview_topbar_btn_textsize;
    public static final int pickerview_topbar_height = R.dimen.pickerview_topbar_height;
    public static final int pickerview_topbar_padding = R.dimen.pickerview_topbar_padding;
    public static final int pickerview_topbar_title_textsize = R.dimen.pickerview_topbar_title_textsize;
}
