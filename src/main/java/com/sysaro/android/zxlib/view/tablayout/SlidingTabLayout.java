/*
 * Builds a scrollable tab strip from a ViewPager. setViewPager registers this view as the pager's
 * page-change listener and builds one TextView per adapter page. A tab click only sets the pager's
 * item, and the pager's callbacks then move the state: onPageScrolled updates currentTab and
 * currentPositionOffset, which scrollToCurrentTab and onDraw read to scroll the strip and slide
 * the indicator, while onPageSelected recolours the tab text. In onDraw, a red dot is also painted
 * for each stored index in dotPositions.
 */
package com.sysaro.android.zxlib.view.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.HashSet;
import java.util.Set;

/**
 * 与 ViewPager 绑定的滑动标签栏：标题取自适配器的 getPageTitle，选中标签下画指示线，
 * 点击标签切换页面，翻页时指示线跟随。
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    /**
     * This layout holds the tabs, and every tab index used for scrolling and drawing is a child
     * index in it.
     */
    public final LinearLayout tabsContainer;
    public final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** 显示红点提示的标签位置 */
    public final Set<Integer> dotPositions = new HashSet<>();
    public ViewPager viewPager;
    public int tabCount;
    /**
     * currentTab is the page the pager is scrolling from, which may differ from the selected page,
     * and currentPositionOffset is the 0..1 progress toward the next page.
     */
    public int currentTab;
    public float currentPositionOffset;

    public int textSelectColor = Color.parseColor("#FB4846");
    public int textUnselectColor = Color.parseColor("#333333");
    public int indicatorColor = Color.parseColor("#FB4846");
    public float indicatorHeight;
    public float indicatorWidth;
    public float tabPadding;
    public float dotRadius;
    public int dotColor = Color.parseColor("#FF2A2A");

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Filling the viewport lets the weighted tabs stretch to the full width when they fit, and
        // drawing is enabled because onDraw paints the indicator and the dots on this view.
        setFillViewport(true);
        setWillNotDraw(false);
        setClipChildren(false);
        setClipToPadding(false);
        setHorizontalScrollBarEnabled(false);
        // These sizes are dp values converted to px once: at density 3 the indicator is 6 px tall
        // and 60 px wide, the tab padding is 36 px and the dot radius is 9 px.
        float density = context.getResources().getDisplayMetrics().density;
        indicatorHeight = 2 * density;
        indicatorWidth = 20 * density;
        tabPadding = 12 * density;
        dotRadius = 3 * density;
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** 绑定 ViewPager，按其适配器的页标题生成标签 */
    public void setViewPager(ViewPager vp) {
        // A bad argument throws before the earlier pager is detached, so the current binding stays
        // in place.
        if (vp == null || vp.getAdapter() == null) {
            throw new IllegalStateException("ViewPager or ViewPager adapter can not be NULL !");
        }
        // Detaching from the old pager stops it from driving this strip after a rebind.
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(this);
        }
        this.viewPager = vp;
        this.viewPager.addOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    /** 重新生成全部标签 */
    public void notifyDataSetChanged() {
        // Call this only after setViewPager, because it reads the bound pager's adapter.
        // dotPositions survives the rebuild, so stored indexes then refer to the new tabs.
        tabsContainer.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        tabCount = adapter.getCount();
        for (int i = 0; i < tabCount; i++) {
            CharSequence title = adapter.getPageTitle(i);
            TextView tabView = new TextView(getContext());
            // A null page title shows as an empty tab.
            tabView.setText(title == null ? "" : title);
            tabView.setGravity(Gravity.CENTER);
            tabView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tabView.setPadding((int) tabPadding, 0, (int) tabPadding, 0);
            final int position = i;
            // A click only moves the pager, and the selection and indicator follow through the
            // page-change callbacks.
            tabView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewPager.getCurrentItem() != position) {
                        viewPager.setCurrentItem(position);
                    }
                }
            });
            // 标签平分宽度，不足时可横向滚动
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f);
            tabsContainer.addView(tabView, i, lp);
        }
        // The rebuild starts from the pager's current item, so the visible page stays marked as
        // selected.
        currentTab = viewPager.getCurrentItem();
        updateTabSelection(currentTab);
    }

    /** 选中第 position 个标签（只更新标签栏的显示） */
    public void selectTab(int position) {
        // Resetting the offset places the indicator exactly under the tab, but the pager itself is
        // not moved.
        currentTab = position;
        currentPositionOffset = 0;
        updateTabSelection(position);
        scrollToCurrentTab();
        invalidate();
    }

    /** 按选中位置刷新各标签的文字颜色 */
    public void updateTabSelection(int position) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            View tabView = tabsContainer.getChildAt(i);
            boolean isSelect = i == position;
            // Views that are not TextViews are only marked as selected and keep their text colour.
            if (tabView instanceof TextView) {
                ((TextView) tabView).setTextColor(isSelect ? textSelectColor : textUnselectColor);
            }
            tabView.setSelected(isSelect);
        }
        invalidate();
    }

    /** 在第 position 个标签的文字右上角显示红点 */
    public void showDot(int position) {
        // Negative indexes are ignored, duplicates collapse in the set, and indexes past the last
        // tab are stored but skipped when drawing.
        if (position < 0) {
            return;
        }
        dotPositions.add(position);
        invalidate();
    }

    /** 让选中标签滚动到可见位置 */
    public void scrollToCurrentTab() {
        // There is nothing to scroll to when there are no tabs or when currentTab has no matching
        // child.
        if (tabCount <= 0 || currentTab >= tabsContainer.getChildCount()) {
            return;
        }
        View tab = tabsContainer.getChildAt(currentTab);
        // The target starts at the tab's left edge plus the swipe offset and is then shifted to
        // centre the tab. For a 100 px tab at left 300 with offset 0.5 in a 400 px view without
        // padding: 300 + 50 - 200 + 50 = 200.
        int offset = (int) (currentPositionOffset * tab.getWidth());
        int newScrollX = tab.getLeft() + offset;
        // The first tab at rest keeps its raw left position instead of being centred.
        if (currentTab > 0 || offset > 0) {
            newScrollX -= getWidth() / 2 - getPaddingLeft();
            newScrollX += tab.getWidth() / 2;
        }
        scrollTo(newScrollX, 0);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Under ViewPager's contract, position is the leftmost visible page and positionOffset is
        // the fraction toward position + 1, so a drag back from page 2 reports position 1 with the
        // offset falling toward 0.
        currentTab = position;
        currentPositionOffset = positionOffset;
        scrollToCurrentTab();
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // Only the text colours change here, and currentTab is left to onPageScrolled.
        updateTabSelection(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Edit mode, no tabs, or a currentTab without a child skip all drawing, including the
        // dots.
        if (isInEditMode() || tabCount <= 0 || currentTab >= tabsContainer.getChildCount()) {
            return;
        }
        View currentTabView = tabsContainer.getChildAt(currentTab);
        float left = currentTabView.getLeft();
        float right = currentTabView.getRight();
        // 翻页过程中指示线在当前与下一个标签之间插值
        if (currentPositionOffset > 0f && currentTab < tabCount - 1) {
            View nextTab = tabsContainer.getChildAt(currentTab + 1);
            left = left + currentPositionOffset * (nextTab.getLeft() - left);
            right = right + currentPositionOffset * (nextTab.getRight() - right);
        }
        float center = (left + right) / 2f;
        float height = getHeight();
        indicatorPaint.setColor(indicatorColor);
        // The bar has a fixed width and sits flush with the bottom edge, whatever the tab width.
        canvas.drawRect(center - indicatorWidth / 2f, height - indicatorHeight,
                center + indicatorWidth / 2f, height, indicatorPaint);

        dotPaint.setColor(dotColor);
        for (Integer position : dotPositions) {
            if (position >= tabsContainer.getChildCount()) {
                continue;
            }
            View tab = tabsContainer.getChildAt(position);
            float textWidth = 0;
            if (tab instanceof TextView) {
                TextView tv = (TextView) tab;
                textWidth = tv.getPaint().measureText(tv.getText().toString());
            }
            // Assuming the text is centred, the dot goes one radius to the right of the text's end
            // and half a radius above half the text size over the tab centre. A 200 px tab at left
            // 0 with 80 px of text and radius 9 gives x = 149. Math.max keeps the dot's centre at
            // least one radius below the top.
            float dotX = (tab.getLeft() + tab.getRight()) / 2f + textWidth / 2f + dotRadius;
            float dotY = tab.getHeight() / 2f - (tab instanceof TextView ? ((TextView) tab).getTextSize() / 2f : 0) - dotRadius / 2f;
            canvas.drawCircle(dotX, Math.max(dotRadius, dotY), dotRadius, dotPaint);
        }
    }
}
