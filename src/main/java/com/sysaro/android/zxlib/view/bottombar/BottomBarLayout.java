/*
 * Turns BottomBarItem children into a tab bar that tracks one selected item, optionally in step
 * with a ViewPager. initItems collects the children, gives each one a click listener bound to its
 * index and marks the item at selectedIndex. It runs after inflation, when a ViewPager is set and
 * after each addItem. With a ViewPager, clicks only move the pager, and onPageSelected updates the
 * selection and notifies the listener. Without one, the click handler updates the selection
 * itself. selectedIndex is the shared state, and it is saved and restored with the view's instance
 * state.
 */
package com.sysaro.android.zxlib.view.bottombar;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.fenberel.android.kuaibang.R;
import app.ui.lib.core.widget.bottombar.BottomBarItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部LinearLayout ,类似android.support.design.widget.BottomNavigationView
 */

public class BottomBarLayout extends LinearLayout implements ViewPager.OnPageChangeListener {

    /**
     * Index of the selected item; it starts at 0, so the first child is selected on the first
     * initItems.
     */
    public int selectedIndex;
    public List<BottomBarItem> items = new ArrayList<>();
    public ViewPager viewPager;
    public OnItemSelectedListener itemSelectedListener;
    public OnItemClickListener itemClickListener;
    public int itemCount;
    public boolean smoothScroll;

    public BottomBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        TypedArray ca = context.obtainStyledAttributes(attrs, R.styleable.BottomBarLayout);
        smoothScroll = ca.getBoolean(R.styleable.BottomBarLayout_smoothScroll, false);
        ca.recycle();
    }

    /**
     * Rebuilds items from scratch on each call, so repeated calls do not duplicate entries, and
     * each child's click listener is replaced by one bound to its current index.
     */
    public final void initItems() {
        items.clear();
        itemCount = getChildCount();
        if (itemCount == 0)
            return;
        // With a ViewPager attached, the child count must equal the adapter's page count, so page
        // positions and item indices map one to one.
        if (null != viewPager && viewPager.getAdapter().getCount() != itemCount)
            throw new IllegalArgumentException("LinearLayout的子View数量必须和ViewPager条目数量一致");
        for (int i = 0; i < itemCount; i++) {
            if (getChildAt(i) instanceof BottomBarItem) {
                BottomBarItem bottomBarItem = (BottomBarItem) getChildAt(i);
                items.add(bottomBarItem);
                bottomBarItem.setOnClickListener(new ItemClickListener(i));
            } else {
                throw new IllegalArgumentException("BottomBarLayout的子View必须是BottomBarItem");
            }
        }
        // If selectedIndex is not below the item count, nothing is marked selected.
        if (selectedIndex < items.size()) {
            items.get(selectedIndex).setSelected(true);
            items.get(selectedIndex).refreshState();
        }
        if (viewPager != null) {
            // The single-listener setter replaces any page change listener set on the pager
            // earlier.
            viewPager.setOnPageChangeListener(this);
        }

    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        initItems();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        // The superclass state is nested under its own key so that onRestoreInstanceState can hand
        // it back unchanged.
        bundle.putParcelable("instance_state", super.onSaveInstanceState());
        bundle.putInt("state_item", selectedIndex);
        return bundle;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            selectedIndex = bundle.getInt("state_item");
            // selectedIndex has already been overwritten here, so this clears the restored index
            // itself before it is marked selected again.
            unselectCurrentItem();
            items.get(selectedIndex).setSelected(true);
            items.get(selectedIndex).refreshState();
            // The nested superclass state must be unwrapped, because super expects its own
            // Parcelable and not the Bundle.
            state = bundle.getParcelable("instance_state");
        }
        super.onRestoreInstanceState(state);
    }


    /**
     * 清除选中的item
     */
    public final void unselectCurrentItem() {
        if (selectedIndex < items.size()) {
            items.get(selectedIndex).setSelected(false);
            items.get(selectedIndex).refreshState();
        }
    }

    @Override
    public void setOrientation(int orientation) {
        super.setOrientation(orientation);

    }

    /**
     * 设置ViewPager
     *
     * @param vp
     */
    public void setViewPager(ViewPager vp) {
        viewPager = vp;
        initItems();
    }

    /**
     * 设置选中指定的item
     *
     * @param position
     */
    public void setCurrentItem(int position) {
        // With a pager, the selection change and listener call happen later in onPageSelected.
        // Without one, the listener sees the old index as previousPosition before selectedIndex
        // moves.
        if (viewPager != null) {
            viewPager.setCurrentItem(position, smoothScroll);
        } else {
            if (itemSelectedListener != null) {
                itemSelectedListener.onItemSelected(items.get(position), selectedIndex, position);
            }
            unselectCurrentItem();
            selectedIndex = position;
            items.get(selectedIndex).setSelected(true);
            items.get(selectedIndex).refreshState();
        }

    }


    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        itemSelectedListener = listener;
    }

    /**
     * 动态添加一个item
     *
     * @param item
     */
    public void addItem(BottomBarItem item) {
        // MATCH_PARENT with weight 1 shares space among weighted items; initItems then picks up
        // the new child and gives it a click listener.
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.weight = 1;
        item.setLayoutParams(layoutParams);
        addView(item);
        initItems();
    }

    /**
     * 根据索引index获取item
     *
     * @param index
     * @return
     */
    public BottomBarItem getItem(int index) {
        return items.get(index);
    }

    public int getCurrentItem() {
        return selectedIndex;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    public void setSmoothScroll(boolean smoothScroll) {
        this.smoothScroll = smoothScroll;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }


    /**
     * Runs for pager swipes and for pager moves caused by clicks. selectedIndex is updated last,
     * so the listener gets the old index as previousPosition: moving from 0 to 2 calls it with
     * (item 2, 0, 2).
     */
    @Override
    public void onPageSelected(int position) {
        unselectCurrentItem();
        items.get(position).setSelected(true);
        items.get(position).refreshState();
        if (itemSelectedListener != null) {
            itemSelectedListener.onItemSelected(items.get(position), selectedIndex, position);
        }
        selectedIndex = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public interface OnItemSelectedListener {
        void onItemSelected(BottomBarItem bottomBarItem, int previousPosition, int currentPosition);
    }

    public interface OnItemClickListener {
        boolean onItemClick(BottomBarItem bottomBarItem, int previousPosition, int currentPosition);
    }


    public class ItemClickListener implements OnClickListener {
        public int index;

        public ItemClickListener(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            //如果设置了单击事件,并且在回调中返回true,则不继续执行后续操作
            if (itemClickListener != null) {
                // Returning true consumes the click: the pager does not move, the selection does
                // not change and no selected callback fires.
                if (itemClickListener.onItemClick(getItem(index), selectedIndex, index)) {
                    return;
                }
            }
            if (viewPager != null) {
                // Re-tapping the selected item with a pager fires only the selected callback, with
                // equal previous and current positions, because the pager is not moved.
                if (index == selectedIndex) {
                    if (itemSelectedListener != null) {
                        itemSelectedListener.onItemSelected(getItem(index), selectedIndex, index);
                    }
                } else {
                    //如果设置了ViewPager,则在ViewPager切换完成后,再执行相关回调,从而来设置View的选中状态
                    viewPager.setCurrentItem(index, smoothScroll);
                }
            } else {
                // Same order as setCurrentItem without a pager: the listener is called first, then
                // the selection moves.
                if (itemSelectedListener != null) {
                    itemSelectedListener.onItemSelected(getItem(index), selectedIndex, index);
                }
                unselectCurrentItem();
                selectedIndex = index;
                items.get(selectedIndex).setSelected(true);
                items.get(selectedIndex).refreshState();
            }
        }
    }
}
