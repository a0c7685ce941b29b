package app.widget;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.PopupWindow;

/**
 * The app's pop-up menu: QMUI's list popup (c.r.a.l.d.d) under readable names. setup() builds it
 * (width, maximum height, item listener), show() opens it at an anchor view, and popupWindow (also
 * reachable as popup) is the window to dismiss once an item is chosen.
 */
public class PopMenuDialog extends c.r.a.l.d.d {

    public PopupWindow popupWindow;
    public PopupWindow popup;

    /** @param direction 0 above the anchor, 1 below, 2 wherever it fits */
    public PopMenuDialog(Context context, int direction, BaseAdapter adapter) {
        super(context, direction, adapter);
    }

    public PopMenuDialog setup(int width, int maxHeight, AdapterView.OnItemClickListener listener) {
        d(width, maxHeight, listener);
        return this;
    }

    @Override
    public c.r.a.l.d.d d(int width, int maxHeight, AdapterView.OnItemClickListener listener) {
        super.d(width, maxHeight, listener);
        popupWindow = b;
        popup = b;
        return this;
    }

    public void show(View anchor) {
        a(anchor);
    }
}
