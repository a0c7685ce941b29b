package app.picker.res;

public final class PickerViewAttrs {

    /**
     * These are indexes into the pickerview array. Each one must match its entry's position there.
     */
    public static final int pickerview_wheelview_dividerColor = 0;
    public static final int pickerview_wheelview_dividerWidth = 1;
    public static final int pickerview_wheelview_gravity = 2;
    public static final int pickerview_wheelview_lineSpacingMultiplier = 3;
    public static final int pickerview_wheelview_textColorCenter = 4;
    public static final int pickerview_wheelview_textColorOut = 5;
    public static final int pickerview_wheelview_textSize = 6;
    public static final int[] pickerview = {
            2130970161, 2130970162, 2130970163, 2130970164, 2130970165, 2130970166, 2130970167
    };
}
