package app.widget.popup.tip.window;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Small tip bubble: the caller sets the content view and shows it under an anchor view. A tap
 * outside closes it.
 */
public class TipPopup extends PopupWindow {
    /**
     * Horizontal offset in pixels from the anchor's left edge.
     */
    public final int offsetX;

    public TipPopup(Context context, int offsetX) {
        super(context);
        this.offsetX = offsetX;
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    /**
     * Shows the tip just below the anchor.
     */
    public void show(View anchor) {
        showAsDropDown(anchor, offsetX, 0);
    }
}
