// Stand-in for QMUI 1.x QMUIListPopup (com.qmuiteam.qmui.widget.popup, obfuscated c.r.a.l.d.d, not
// served): a popup list (ListView over the given adapter) shown next to an anchor view.
// new d(context, direction, adapter) with direction 0 = above the anchor, 1 = below, 2 = no
// preference (below when it fits); the other side is used when the preferred one lacks room.
// d(width, maxHeight, listener) = create, a(anchor) = show, b = the PopupWindow.
package c.r.a.l.d;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

public class d {

    public static final int DIRECTION_TOP = 0;
    public static final int DIRECTION_BOTTOM = 1;
    public static final int DIRECTION_NONE = 2;

    public PopupWindow b;

    private final Context context;
    private final int direction;
    private final BaseAdapter adapter;
    private ListView listView;
    private int width;
    private int maxHeight;

    public d(Context context, int direction, BaseAdapter adapter) {
        this.context = context;
        this.direction = direction;
        this.adapter = adapter;
    }

    /** create(width, maxHeight, onItemClickListener); maxHeight <= 0 means as tall as the list. */
    public d d(int width, int maxHeight, AdapterView.OnItemClickListener listener) {
        this.width = width;
        this.maxHeight = maxHeight;
        listView = new ListView(context);
        listView.setAdapter(adapter);
        listView.setVerticalScrollBarEnabled(false);
        listView.setOnItemClickListener(listener);
        listView.setDivider(null);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(6 * context.getResources().getDisplayMetrics().density);
        listView.setBackground(background);
        b = new PopupWindow(listView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        b.setBackgroundDrawable(new GradientDrawable());
        b.setOutsideTouchable(true);
        b.setElevation(8 * context.getResources().getDisplayMetrics().density);
        return this;
    }

    /** show(anchor). */
    public void a(View anchor) {
        if (b == null) {
            return;
        }
        listView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int height = listView.getMeasuredHeight();
        if (maxHeight > 0 && height > maxHeight) {
            height = maxHeight;
        }
        b.setHeight(height);

        Rect frame = new Rect();
        anchor.getWindowVisibleDisplayFrame(frame);
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int spaceAbove = location[1] - frame.top;
        int spaceBelow = frame.bottom - (location[1] + anchor.getHeight());
        boolean above = direction == DIRECTION_TOP ? spaceAbove >= height || spaceAbove > spaceBelow
                : !(spaceBelow >= height || spaceBelow >= spaceAbove);
        int xOff = (anchor.getWidth() - width) / 2;
        int yOff = above ? -(anchor.getHeight() + height) : 0;
        b.showAsDropDown(anchor, xOff, yOff);
    }
}
