/*
 * Shows a full-width popup of tappable text chips, one per TitleTag, laid out in a
 * QMUIFloatLayout, with one chip highlighted as selected. The constructor inflates the layout and
 * calls populateItems, which builds the chips and then selects the first. selectItem moves the
 * highlight by giving the previously selected view its black-on-transparent look again. Tapping a
 * chip also pushes the item's tag into the hall fragment held as the listener and reloads that
 * fragment.
 */
package app.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.model.TitleTag;
import app.util2.AppUtils;

import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.fenberel.android.kuaibang.R;
import com.zx.core.code.fragment.AA_HallFragment;

import java.util.List;

public class ChoicePopup extends PopupWindow {

    public final List<TitleTag> items;

    public QMUIFloatLayout layout;

    public TitleTag selectedItem;

    public TextView selectedView;

    public SelectionListener listener;

    public Context context;

    /**
     * The list is kept as the same object, so populateItems must run again after the list changes.
     * It must hold at least one item, because populateItems reads items.get(0).
     */
    public ChoicePopup(Context context, List<TitleTag> list) {
        super(context);
        this.context = context;
        this.items = list;
        View view = LayoutInflater.from(context).inflate(R.layout.popup_entity_filter_layout, null,
                false);

        layout = (QMUIFloatLayout) view.findViewById(R.id.layout);

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // A transparent background drawable together with outside-touchable lets a touch outside
        // the popup dismiss it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setAnimationStyle(R.style.popupWindowAnimation);

        populateItems();
    }

    public void populateItems() {
        // Pixel size of one dp, so sizes follow screen density: at 3 px per dp the vertical
        // padding is 15 px and each chip is 195 px wide.
        final int scale = AppUtils.getOneDpPx();

        // Clearing first keeps repeated calls from adding duplicate chips.
        layout.removeAllViews();
        for (final TitleTag item : items) {
            TextView textView = new TextView(context);
            textView.setText(item.getTitle());
            textView.setTag(item.getTag());
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(12);
            textView.setPadding(0, 5 * scale, 0, 5 * scale);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectItem((TextView) v, item);
                    if (listener != null) {
                        // 1005 means "no filter"
                        AA_HallFragment fragment = (AA_HallFragment) listener;
                        // The tag must be an Integer or null for this cast.
                        Integer tag = (Integer) item.getTag();
                        fragment.cursor = tag;
                        // A null tag or the no-filter tag clears the cursor, so the reload is
                        // unfiltered; a tag of 7 leaves the cursor at 7.
                        if (tag == null || 1005 == tag.intValue()) {
                            fragment.cursor = null;
                        }
                        fragment.loadData(true, false);
                        fragment.filterPopup.dismiss();
                    }
                }
            });
            // Reference comparison: only the very same TitleTag object gets the themed highlight
            // while the chips are built.
            if (selectedItem == item) {
                selectedView = textView;
                selectedView.setTextColor(0xffffffff);
                selectedView.setBackground(new ColorDrawable(AppUtils.getThemeColor()));
            } else {
                textView.setTextColor(0xff000000);
                textView.setBackground(new ColorDrawable(Color.TRANSPARENT));
            }
            layout.addView(textView, 65 * scale, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Whatever was selected before, a rebuild always ends with the first item selected, and
        // the tap listener is not called for it.
        selectItem((TextView) layout.getChildAt(0), items.get(0));
    }

    /**
     * Returns the previous view, if any, to black on transparent and paints the given view white
     * on the theme colour; textView must not be null.
     */
    public final void selectItem(TextView textView, TitleTag o) {
        selectedItem = o;
        if (selectedView != null) {
            selectedView.setTextColor(0xff000000);
            selectedView.setBackground(new ColorDrawable(Color.TRANSPARENT));
        }

        selectedView = textView;
        selectedView.setTextColor(0xffffffff);
        selectedView.setBackground(new ColorDrawable(AppUtils.getThemeColor()));
    }

    public interface SelectionListener {
    }
}
