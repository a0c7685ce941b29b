// Stand-in for RecyclerViewPager (com.lsjwzh:recyclerviewpager, not served): a RecyclerView that
// settles on one page at a time (a PagerSnapHelper does the snapping and flinging) and tells each
// listener in mOnPageChangedListeners when the page shown changes. c_2 is the obfuscated
// OnPageChangedListener, whose a(old, new) is OnPageChanged.
package com.lsjwzh.widget.recyclerviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Page changes are reported only when scrolling goes idle, or in a posted check after
 * scrollToPosition, with -1 as the first old position. Unlike the library, there is no
 * addOnPageChangedListener and the list starts null, so a caller must assign
 * mOnPageChangedListeners itself.
 */
public class RecyclerViewPager extends RecyclerView {

    public interface c_2 {
        /** OnPageChanged(oldPosition, newPosition). */
        void a(int oldPosition, int newPosition);
    }

    public List<c_2> mOnPageChangedListeners;

    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private int currentPosition = NO_POSITION;

    public RecyclerViewPager(Context context) {
        this(context, null);
    }

    public RecyclerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerViewPager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        snapHelper.attachToRecyclerView(this);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            dispatchPageChange();
        }
    }

    @Override
    public void scrollToPosition(int position) {
        super.scrollToPosition(position);
        post(new Runnable() {
            @Override
            public void run() {
                dispatchPageChange();
            }
        });
    }

    private void dispatchPageChange() {
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        View snapView = snapHelper.findSnapView(layoutManager);
        if (snapView == null) {
            return;
        }
        int position = getChildAdapterPosition(snapView);
        if (position == NO_POSITION || position == currentPosition) {
            return;
        }
        int old = currentPosition;
        currentPosition = position;
        if (mOnPageChangedListeners != null) {
            for (c_2 listener : new ArrayList<>(mOnPageChangedListeners)) {
                if (listener != null) {
                    listener.a(old, position);
                }
            }
        }
    }
}
