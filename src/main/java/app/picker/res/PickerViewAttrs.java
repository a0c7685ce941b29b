/*
 * Index constants for the styleable array pickerview. Reading styled attributes with that array
 * returns a TypedArray whose index i holds the value for pickerview[i].
 */
package app.picker.res;

import com.fenberel.android.kuaibang.R;

public final class PickerViewAttrs {

    /**
     * Each index must match its attribute's position in the array below. For example, index 4
     * reads wheelview_textColorCenter.
     */
    public static final int pickerview_wheelview_dividerColor = 0;
    public static final int pickerview_wheelview_dividerWidth = 1;
    public static final int pickerview_wheelview_gravity = 2;
    public static final int pickerview_wheelview_lineSpacingMultiplier = 3;
    public static final int pickerview_wheelview_textColorCenter = 4;
    public static final int pickerview_wheelview_textColorOut = 5;
    public static final int pickerview_wheelview_textSize = 6;
    public static final int[] pickerview = {
            R.attr.wheelview_dividerColor, R.attr.wheelview_dividerWidth, R.attr.wheelview_gravity, R.attr.wheelview_lineSpacingMultiplier, R.attr.wheelview_textColorCenter, R.attr.wheelview_textColorOut, R.attr.wheelview_textSize
    };
}
