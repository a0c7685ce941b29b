// Stand-in for LoopView (com.weigan:loopview, not served): a vertical wheel of text items. It can be
// dragged and flung, settles with the nearest item on the centre line, draws the centre item darker
// between two divider lines, and reports scrolling to the OnItemScrollListener (c.w.a.d) and the item
// it comes to rest on to the OnItemSelectedListener (c.w.a.e_2).
package com.weigan.loopview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Scroll position is kept as totalScrollY, a pixel offset from initPosition, so the centre item is
 * initPosition plus totalScrollY divided by itemHeight, rounded and clamped to the list. A touch
 * drags that offset, and a release flings or settles it through the OverScroller. computeScroll
 * then steps the offset each frame, turning a finished fling into a settle, and a finished settle
 * into IDLE plus the item-selected callback. Unlike the library's wheel, which wraps around by
 * default, this stub stops at the first and last item. It also reads no XML attributes, so text
 * size, colours and the seven visible rows are fixed.
 */
public class LoopView extends View {

    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_SETTING = 1;
    public static final int SCROLL_STATE_DRAGGING = 2;
    public static final int SCROLL_STATE_SCROLLING = 3;

    private static final int ITEMS_VISIBLE = 7;

    private final List<String> items = new ArrayList<>();
    private int initPosition;
    private int totalScrollY;
    private int scrollState = SCROLL_STATE_IDLE;
    private c.w.a.e_2 onItemSelectedListener;
    private c.w.a.d onItemScrollListener;

    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private VelocityTracker velocityTracker;
    private float lastY;
    private final int minFling;
    private final int maxFling;
    private final float itemHeight;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        float textSize = 16 * density;
        outerPaint.setTextSize(textSize);
        outerPaint.setColor(0xffafafaf);
        outerPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setTextSize(textSize);
        centerPaint.setColor(0xff313131);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        dividerPaint.setColor(0xffc5c5c5);
        dividerPaint.setStrokeWidth(Math.max(1f, density));
        itemHeight = textSize * 2.4f;
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        minFling = configuration.getScaledMinimumFlingVelocity();
        maxFling = configuration.getScaledMaximumFlingVelocity();
    }

    public void setItems(List<String> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        totalScrollY = 0;
        scroller.forceFinished(true);
        requestLayout();
        invalidate();
    }

    public void setInitPosition(int initPosition) {
        this.initPosition = Math.max(0, Math.min(initPosition, Math.max(0, items.size() - 1)));
        totalScrollY = 0;
        scroller.forceFinished(true);
        invalidate();
    }

    public void setListener(c.w.a.e_2 listener) {
        this.onItemSelectedListener = listener;
    }

    public void setOnItemScrollListener(c.w.a.d listener) {
        this.onItemScrollListener = listener;
    }

    /** Index of the item on the centre line. */
    private int currentItem() {
        if (items.isEmpty()) {
            return 0;
        }
        int index = initPosition + Math.round(totalScrollY / itemHeight);
        return Math.max(0, Math.min(index, items.size() - 1));
    }

    private int minScroll() {
        return (int) (-initPosition * itemHeight);
    }

    private int maxScroll() {
        return (int) ((items.size() - 1 - initPosition) * itemHeight);
    }

    private void setScrollState(int state) {
        if (state == scrollState) {
            return;
        }
        int old = scrollState;
        scrollState = state;
        if (onItemScrollListener != null) {
            onItemScrollListener.a(this, currentItem(), old, state, totalScrollY);
        }
    }

    private void scrollTo(int y) {
        totalScrollY = y;
        if (onItemScrollListener != null) {
            onItemScrollListener.b(this, currentItem(), scrollState, totalScrollY);
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight * ITEMS_VISIBLE) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (items.isEmpty()) {
            return;
        }
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, dividerPaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, dividerPaint);
        float offset = totalScrollY - (currentItem() - initPosition) * itemHeight;
        int center = currentItem();
        for (int i = -ITEMS_VISIBLE / 2 - 1; i <= ITEMS_VISIBLE / 2 + 1; i++) {
            int index = center + i;
            if (index < 0 || index >= items.size()) {
                continue;
            }
            float y = centerY + i * itemHeight - offset;
            Paint paint = Math.abs(y - centerY) < itemHeight / 2 ? centerPaint : outerPaint;
            float baseline = y - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(items.get(index), centerX, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastY = event.getY();
                setScrollState(SCROLL_STATE_DRAGGING);
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dy = lastY - event.getY();
                lastY = event.getY();
                int y = (int) (totalScrollY + dy);
                // A quarter item of over-scroll is allowed at either end while dragging.
                y = Math.max((int) (minScroll() - itemHeight / 4), Math.min(y, (int) (maxScroll() + itemHeight / 4)));
                scrollTo(y);
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                velocityTracker.computeCurrentVelocity(1000, maxFling);
                float velocity = velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (event.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(velocity) > minFling) {
                    setScrollState(SCROLL_STATE_SCROLLING);
                    scroller.fling(0, totalScrollY, 0, (int) -velocity, 0, 0, minScroll(), maxScroll());
                    postInvalidateOnAnimation();
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP
                        && Math.abs(event.getY() - getHeight() / 2f) > itemHeight / 2) {
                    // A tap above or below the centre line moves that item to the centre.
                    int rows = Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                    settle(totalScrollY + (int) (rows * itemHeight));
                } else {
                    settle(totalScrollY);
                }
                return true;
            }
            default:
                return true;
        }
    }

    /** Scrolls so that the item nearest to targetY sits on the centre line. */
    private void settle(int targetY) {
        int index = initPosition + Math.round(targetY / itemHeight);
        index = Math.max(0, Math.min(index, items.size() - 1));
        int finalY = (int) ((index - initPosition) * itemHeight);
        setScrollState(SCROLL_STATE_SETTING);
        scroller.startScroll(0, totalScrollY, 0, finalY - totalScrollY, 250);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (scrollState == SCROLL_STATE_IDLE || scrollState == SCROLL_STATE_DRAGGING) {
            return;
        }
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrY());
            postInvalidateOnAnimation();
        } else if (scrollState == SCROLL_STATE_SCROLLING) {
            settle(totalScrollY);
        } else {
            // Came to rest on an item.
            setScrollState(SCROLL_STATE_IDLE);
            if (onItemSelectedListener != null) {
                onItemSelectedListener.a(currentItem());
            }
        }
    }
}
