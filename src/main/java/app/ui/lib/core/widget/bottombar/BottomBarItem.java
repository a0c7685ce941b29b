package app.ui.lib.core.widget.bottombar;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * One tab of {@link com.sysaro.android.zxlib.view.bottombar.BottomBarLayout}: a title whose colour
 * follows the selected state.
 */
public class BottomBarItem extends TextView {
    public int normalColor = Color.parseColor("#666666");
    public int selectedColor = Color.parseColor("#FF5A2E");

    public BottomBarItem(Context context, String title) {
        super(context);
        setText(title);
        setGravity(Gravity.CENTER);
        setPadding(0, 24, 0, 24);
        refreshState();
    }

    /** Applies the colour of the current selected state. */
    public void refreshState() {
        setTextColor(isSelected() ? selectedColor : normalColor);
    }
}
