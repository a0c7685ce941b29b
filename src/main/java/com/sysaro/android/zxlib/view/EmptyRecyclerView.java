/*
 * Keeps an empty view and the list showing one at a time. The adapter observer, setAdapter and
 * setEmptyView all call checkIfEmpty, which shows emptyView and hides the list when the adapter
 * has no items, and does the reverse otherwise. The empty view can be given directly or by id; an
 * id that cannot be found yet is kept and looked up again in onAttachedToWindow. checkIfEmpty also
 * reports the item count to the optional listener, even when no empty view is set.
 */
package com.sysaro.android.zxlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 没有数据时显示空布局的 RecyclerView：适配器条目数为 0 时显示 emptyView 并隐藏列表，否则相反。
 */
public class EmptyRecyclerView extends RecyclerView {

    public View emptyView;
    /** setEmptyViewById 给出的 id，未挂到窗口时先记下，挂上后再查找 */
    public int emptyViewId = View.NO_ID;
    public OnAdapterDataUpdateListener adapterDataUpdateListener;

    /**
     * Every kind of adapter change goes to the same check, so inserts, removals, moves, range
     * changes and notifyDataSetChanged all re-evaluate the item count.
     */
    public final AdapterDataObserver emptyObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            checkIfEmpty();
        }
    };

    public EmptyRecyclerView(Context context) {
        super(context);
    }

    public EmptyRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        Adapter oldAdapter = getAdapter();
        if (oldAdapter != null) {
            // Detaching the observer from the replaced adapter stops its later changes from
            // toggling this view.
            oldAdapter.unregisterAdapterDataObserver(emptyObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(emptyObserver);
        }
        // With a null adapter, checkIfEmpty returns at once, so the visibilities stay as they
        // were.
        checkIfEmpty();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        checkIfEmpty();
    }

    /** 按 id 在当前界面中查找空布局 */
    public void setEmptyViewById(int id) {
        this.emptyViewId = id;
        // Before the view is attached, getRootView only covers the detached hierarchy, so the
        // lookup may fail; the id stays stored for onAttachedToWindow.
        View view = findInRoot(id);
        if (view != null) {
            setEmptyView(view);
        }
    }

    public View findInRoot(int id) {
        View root = getRootView();
        View view = root != null ? root.findViewById(id) : null;
        // Falls back to searching the direct parent's subtree when the root search finds nothing.
        if (view == null && getParent() instanceof View) {
            view = ((View) getParent()).findViewById(id);
        }
        return view;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Retries only when no empty view has been set yet, so an empty view given directly is
        // never replaced here.
        if (emptyView == null && emptyViewId != View.NO_ID) {
            View view = findInRoot(emptyViewId);
            if (view != null) {
                setEmptyView(view);
            }
        }
    }

    public void setOnAdapterDataUpdate(OnAdapterDataUpdateListener listener) {
        this.adapterDataUpdateListener = listener;
    }

    /** 根据适配器条目数切换空布局与列表的显示 */
    public void checkIfEmpty() {
        Adapter adapter = getAdapter();
        if (adapter == null) {
            // Without an adapter, neither the visibilities nor the listener are touched.
            return;
        }
        int itemCount = adapter.getItemCount();
        if (emptyView != null) {
            boolean empty = itemCount == 0;
            emptyView.setVisibility(empty ? VISIBLE : GONE);
            // The list hides itself with GONE while it is empty, so it takes no layout space.
            setVisibility(empty ? GONE : VISIBLE);
        }
        if (adapterDataUpdateListener != null) {
            adapterDataUpdateListener.onAdapterDataUpdate(itemCount);
        }
    }

    /** 适配器数据变化后回调，参数为当前条目数 */
    public interface OnAdapterDataUpdateListener {
        default void onAdapterDataUpdate(int itemCount) {
        }
    }
}
