// Stand-in for QMUI 1.x QMUITabSegment (com.qmuiteam.qmui.widget, not served: QMUI 2.0.1 on the class
// path has only the reworked com.qmuiteam.qmui.widget.tab.QMUITabSegment, a different API). A row of
// equally wide text tabs with an underline indicator in the selected colour. Tabs come from
// setupWithViewPager (the adapter's page titles, kept in step with the pager both ways) or are added
// to the tab list e.a.b; selecting a tab (tap, pager, or m(index, noAnimation) = selectTab) recolours
// the tabs, moves the indicator and tells the listeners in a_4 (mSelectedListeners).
// OnTabSelectedListener's methods carry the obfuscated names the project implements:
// S0 = onTabSelected, U = onTabUnselected, f1 = onTabReselected, x0 = onDoubleTap; g_2 is the same
// listener under its obfuscated name.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class QMUITabSegment extends HorizontalScrollView {

    public interface OnTabSelectedListener {
        /** onTabSelected. */
        void S0(int index);

        /** onTabUnselected. */
        void U(int index);

        /** onTabReselected. */
        void f1(int index);

        /** onDoubleTap. */
        void x0(int index);
    }

    /** OnTabSelectedListener under its obfuscated name. */
    public interface g_2 extends OnTabSelectedListener {
    }

    public static class Tab {
        final CharSequence text;

        public Tab(CharSequence text) {
            this.text = text;
        }
    }

    /** The tab data (b = mItemData) and the views made for it. */
    public static class TabAdapter {
        public final List<Tab> b = new ArrayList<>();
        final List<TextView> views = new ArrayList<>();
    }

    /** mContentLayout: lays the tab views out side by side and draws the indicator; a = its adapter. */
    public class Container extends LinearLayout {
        public final TabAdapter a = new TabAdapter();

        Container(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            super.dispatchDraw(canvas);
            if (selectedIndex < 0 || selectedIndex >= a.views.size()) {
                return;
            }
            TextView tab = a.views.get(selectedIndex);
            float left = tab.getLeft();
            float right = tab.getRight();
            if (indicatorWidthAdjustContent) {
                float textWidth = tab.getPaint().measureText(String.valueOf(tab.getText()));
                float center = (left + right) / 2f;
                left = center - textWidth / 2f;
                right = center + textWidth / 2f;
            }
            indicatorPaint.setColor(selectedColor);
            // The indicator here is always a 2dp bar along the bottom, in the selected colour,
            // whenever a tab is selected. The library can also hide it with setHasIndicator, place
            // it on top with setIndicatorPosition, or draw it from setIndicatorDrawable.
            canvas.drawRect(left, getHeight() - indicatorHeight, right, getHeight(), indicatorPaint);
        }
    }

    public final ArrayList<OnTabSelectedListener> a_4 = new ArrayList<>();
    public final Container e;

    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int indicatorHeight;
    private int normalColor = 0xFF666666;
    private int selectedColor = 0xFF3B7CF5;
    private float textSizePx;
    private boolean indicatorWidthAdjustContent = true;
    private int selectedIndex = -1;
    private long lastClickTime;
    private ViewPager viewPager;
    private PagerAdapter pagerAdapter;
    private final DataSetObserver pagerObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            populateFromPagerAdapter();
        }

        @Override
        public void onInvalidated() {
            populateFromPagerAdapter();
        }
    };

    public QMUITabSegment(Context context) {
        this(context, null);
    }

    public QMUITabSegment(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        indicatorHeight = (int) (2 * getResources().getDisplayMetrics().density + 0.5f);
        textSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        e = new Container(context);
        addView(e, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setDefaultNormalColor(int color) {
        normalColor = color;
        refreshTabs();
    }

    public void setDefaultSelectedColor(int color) {
        selectedColor = color;
        refreshTabs();
    }

    /** @param tabTextSize in pixels */
    public void setTabTextSize(int tabTextSize) {
        textSizePx = tabTextSize;
        refreshTabs();
    }

    /** true: the indicator is as wide as the tab's text; false: as wide as the tab. */
    public void setIndicatorWidthAdjustContent(boolean adjust) {
        indicatorWidthAdjustContent = adjust;
        e.invalidate();
    }

    /** Fills the tabs from the pager's page titles and keeps tabs and pager in step. */
    public void setupWithViewPager(ViewPager pager) {
        if (pagerAdapter != null) {
            pagerAdapter.unregisterDataSetObserver(pagerObserver);
        }
        viewPager = pager;
        pagerAdapter = null;
        if (pager == null) {
            return;
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (viewPager != null && position != selectedIndex) {
                    m(position, false);
                }
            }
        });
        pager.addOnAdapterChangeListener(new ViewPager.OnAdapterChangeListener() {
            @Override
            public void onAdapterChanged(ViewPager pager, PagerAdapter oldAdapter, PagerAdapter newAdapter) {
                if (pager == viewPager) {
                    attachPagerAdapter(newAdapter);
                }
            }
        });
        attachPagerAdapter(pager.getAdapter());
    }

    private void attachPagerAdapter(PagerAdapter adapter) {
        if (pagerAdapter != null) {
            pagerAdapter.unregisterDataSetObserver(pagerObserver);
        }
        pagerAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(pagerObserver);
        }
        populateFromPagerAdapter();
    }

    private void populateFromPagerAdapter() {
        e.a.b.clear();
        if (pagerAdapter != null) {
            for (int i = 0; i < pagerAdapter.getCount(); i++) {
                CharSequence title = pagerAdapter.getPageTitle(i);
                e.a.b.add(new Tab(title == null ? "" : title));
            }
        }
        selectedIndex = -1;
        setupViews();
        if (viewPager != null && !e.a.b.isEmpty()) {
            m(Math.min(viewPager.getCurrentItem(), e.a.b.size() - 1), true);
        }
    }

    /** selectTab(index, noAnimation). */
    public void m(int index, boolean noAnimation) {
        if (e.a.views.size() != e.a.b.size()) {
            setupViews();
        }
        if (index < 0 || index >= e.a.b.size()) {
            return;
        }
        if (index == selectedIndex) {
            for (int i = a_4.size() - 1; i >= 0; i--) {
                a_4.get(i).f1(index);
            }
            return;
        }
        int previous = selectedIndex;
        selectedIndex = index;
        refreshTabs();
        if (previous >= 0) {
            for (int i = a_4.size() - 1; i >= 0; i--) {
                a_4.get(i).U(previous);
            }
        }
        for (int i = a_4.size() - 1; i >= 0; i--) {
            a_4.get(i).S0(index);
        }
        if (viewPager != null && viewPager.getCurrentItem() != index && viewPager.getAdapter() != null
                && index < viewPager.getAdapter().getCount()) {
            viewPager.setCurrentItem(index, !noAnimation);
        }
        final TextView tab = e.a.views.get(index);
        post(new Runnable() {
            @Override
            public void run() {
                smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0);
            }
        });
    }

    private void setupViews() {
        e.removeAllViews();
        e.a.views.clear();
        for (int i = 0; i < e.a.b.size(); i++) {
            final int index = i;
            TextView view = new TextView(getContext());
            view.setGravity(Gravity.CENTER);
            view.setSingleLine(true);
            view.setText(e.a.b.get(i).text);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    long now = System.currentTimeMillis();
                    if (index == selectedIndex && now - lastClickTime < 300) {
                        for (int l = a_4.size() - 1; l >= 0; l--) {
                            a_4.get(l).x0(index);
                        }
                    }
                    lastClickTime = now;
                    m(index, false);
                }
            });
            // Each tab view gets zero width and weight 1, so the tabs always split the row
            // equally. This stub has no setMode and no tab icons, while the library's 1.x tab
            // segment also offers a scrollable mode and tabs with icons.
            e.addView(view, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
            e.a.views.add(view);
        }
        if (selectedIndex >= e.a.views.size()) {
            selectedIndex = -1;
        }
        refreshTabs();
    }

    private void refreshTabs() {
        for (int i = 0; i < e.a.views.size(); i++) {
            TextView view = e.a.views.get(i);
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
            view.setTextColor(i == selectedIndex ? selectedColor : normalColor);
        }
        e.invalidate();
    }
}
