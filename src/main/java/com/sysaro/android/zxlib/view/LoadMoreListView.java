/*
 * Adds a footer holding a small progress bar to a ListView and shows the footer when a scroll
 * reaches the end of content taller than the screen. An observer on the current adapter hides the
 * footer again on any data change, so posting the next page to the adapter is what removes the
 * spinner. The list registers itself as its own scroll listener, and setEnabledLoadMore(false)
 * hides the footer and stops further display.
 */
package com.sysaro.android.zxlib.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;

/**
 * 带“加载更多”底栏的 ListView：滑到底部时底栏显示进度，适配器数据变化（下一页到达）后隐藏。
 * setEnabledLoadMore(false) 后不再显示底栏。
 */
public class LoadMoreListView extends ListView implements AbsListView.OnScrollListener {

    public final LinearLayout footerView;
    public final ProgressBar loadingProgress;
    public boolean enabledLoadMore = true;
    public ListAdapter observedAdapter;

    /**
     * Any notifyDataSetChanged or notifyDataSetInvalidated on the observed adapter hides the
     * footer, whether or not new rows arrived.
     */
    public final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            showFooter(false);
        }

        @Override
        public void onInvalidated() {
            showFooter(false);
        }
    };

    public LoadMoreListView(Context context) {
        this(context, null);
    }

    public LoadMoreListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public LoadMoreListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        footerView = new LinearLayout(context);
        footerView.setGravity(Gravity.CENTER);
        int pad = (int) (10 * density);
        footerView.setPadding(0, pad, 0, pad);
        loadingProgress = new ProgressBar(context);
        int progressSize = (int) (24 * density);
        footerView.addView(loadingProgress, new LinearLayout.LayoutParams(progressSize, progressSize));
        footerView.setVisibility(GONE);
        // The footer is added once with no data and as not selectable. It stays in the list
        // permanently, and only its visibility changes.
        addFooterView(footerView, null, false);
        // ListView keeps a single scroll listener. A later setOnScrollListener call from outside
        // replaces this one, and after that the footer no longer appears on scroll.
        setOnScrollListener(this);
    }

    /** 底栏里的进度条，可自行着色 */
    public ProgressBar getLoadingProgress() {
        return loadingProgress;
    }

    public void setEnabledLoadMore(boolean enabled) {
        this.enabledLoadMore = enabled;
        if (!enabled) {
            showFooter(false);
        }
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The observer moves from the previous adapter to the new one, so only the current
        // adapter's changes can hide the footer.
        if (observedAdapter != null) {
            observedAdapter.unregisterDataSetObserver(dataObserver);
        }
        super.setAdapter(adapter);
        observedAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
        }
    }

    public void showFooter(boolean show) {
        footerView.setVisibility(show ? VISIBLE : GONE);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // No footer is shown while load-more is disabled, with no adapter, or with an empty
        // adapter.
        if (!enabledLoadMore || observedAdapter == null || observedAdapter.getCount() == 0) {
            return;
        }
        // 只在内容超出一屏、最后一条（底栏）露出时显示
        boolean reachedEnd = firstVisibleItem + visibleItemCount >= totalItemCount;
        // firstVisibleItem > 0 means the list has scrolled, so a short list that fits on one
        // screen never shows the footer. The visibility check avoids repeated calls while the end
        // stays in view.
        if (reachedEnd && firstVisibleItem > 0 && footerView.getVisibility() != VISIBLE) {
            showFooter(true);
        }
    }
}
