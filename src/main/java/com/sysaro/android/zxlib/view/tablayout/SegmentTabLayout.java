/*
 * Shows a horizontal row of equal-width text tabs inside a rounded, stroked border. setTabData
 * builds the tabs and their click handlers. A click on another tab moves the selection through
 * setCurrentTab and reports onTabSelect, and a click on the selected tab reports onTabReselect.
 * updateTabSelection repaints the children from currentTab and the colour fields, so it only has
 * an effect once setTabData has created them.
 */
package com.sysaro.android.zxlib.view.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.lib.android.base.widget.tab.listener.OnTabSelectListener;

/**
 * 分段标签栏：圆角描边的一排等宽标签，选中段填充主色、文字反白；点击回调 OnTabSelectListener。
 */
public class SegmentTabLayout extends LinearLayout {

    public String[] titles;
    /**
     * This index is kept when the titles are replaced and is reset to 0 only if it falls past the
     * new last tab.
     */
    public int currentTab;
    public OnTabSelectListener listener;

    /**
     * updateTabSelection reads these colours each time it repaints. The border stroke copies
     * indicatorColor once in the constructor, so a later change does not recolour the border.
     */
    public int indicatorColor = Color.parseColor("#FB4846");
    public int textSelectColor = Color.WHITE;
    public int textUnselectColor = Color.parseColor("#FB4846");
    public float cornerRadius;
    public int strokeWidth;

    public SegmentTabLayout(Context context) {
        this(context, null);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        float density = context.getResources().getDisplayMetrics().density;
        cornerRadius = 4 * density;
        // The stroke is at least 1 px and the padding matches it, so the tabs sit inside the
        // border line. At density 2.75 this gives a 2 px stroke and an 11 px corner radius.
        strokeWidth = Math.max(1, (int) density);
        GradientDrawable border = new GradientDrawable();
        border.setCornerRadius(cornerRadius);
        border.setStroke(strokeWidth, indicatorColor);
        setBackground(border);
        setPadding(strokeWidth, strokeWidth, strokeWidth, strokeWidth);
    }

    /** 设置各段标题并重新生成标签 */
    public void setTabData(String[] titles) {
        // Null or empty titles throw before any existing tab is removed.
        if (titles == null || titles.length == 0) {
            throw new IllegalStateException("Titles can not be NULL or EMPTY !");
        }
        this.titles = titles;
        // The old tabs are removed first, so repeated calls replace the row instead of appending
        // to it.
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            TextView tabView = new TextView(getContext());
            tabView.setText(titles[i]);
            tabView.setGravity(Gravity.CENTER);
            tabView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            // Each anonymous listener keeps its own index in this final copy of the loop variable.
            final int position = i;
            tabView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (currentTab != position) {
                        setCurrentTab(position);
                        if (listener != null) {
                            listener.onTabSelect(position);
                        }
                    } else if (listener != null) {
                        listener.onTabReselect(position);
                    }
                }
            });
            // A zero width with weight 1 gives every tab an equal share of the row.
            addView(tabView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        if (currentTab >= titles.length) {
            currentTab = 0;
        }
        // The new views need the selection applied, because they start with no colour or
        // background set here.
        updateTabSelection(currentTab);
    }

    public void setCurrentTab(int currentTab) {
        // The listener is not called from here, and an index outside the tabs simply matches no
        // child, which leaves every tab unselected.
        this.currentTab = currentTab;
        updateTabSelection(currentTab);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    /** 选中段填充主色（两端段保留外侧圆角），其余段透明 */
    public void updateTabSelection(int position) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            // Every child is cast to TextView, so only views created by setTabData may live in
            // this layout.
            TextView tabView = (TextView) getChildAt(i);
            boolean isSelect = i == position;
            tabView.setTextColor(isSelect ? textSelectColor : textUnselectColor);
            tabView.setSelected(isSelect);
            if (isSelect) {
                GradientDrawable fill = new GradientDrawable();
                fill.setColor(indicatorColor);
                // Only the outer corners keep the radius: the first tab rounds its left side, the
                // last tab its right side, and a single tab both. The radii run as x/y pairs for
                // top-left, top-right, bottom-right and bottom-left.
                float left = i == 0 ? cornerRadius : 0;
                float right = i == count - 1 ? cornerRadius : 0;
                fill.setCornerRadii(new float[]{left, left, right, right, right, right, left, left});
                tabView.setBackground(fill);
            } else {
                // Unselected tabs drop their background, so the container's border background
                // shows through.
                tabView.setBackground(null);
            }
        }
    }
}
