// Stand-in for Android-PickerView's WheelView (com.contrarywind:wheelview, not served): a vertical
// wheel of items that can be dragged, flung (app.picker.gesture.WheelFlingListener schedules
// app.picker.task.SmoothScrollTask), tapped, and that snaps the nearest item onto the centre line;
// app.picker.task.WheelHandler redraws, snaps after a fling, and reports the selection through
// app.picker.res.WheelSelectRunnable to the listener e. Items are drawn flat (no 3D curve), the centre
// one between two dividers. Obfuscated members the project uses: a() = cancelFuture, e = the
// item-selected listener, h = executor, i = running scroll future, z = isLoop, g(a) = smoothScroll,
// a = ACTION.
package com.contrarywind.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.contrarywind.adapter.WheelAdapter;

import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.TimerTask;

import app.picker.api.LabelProvider;
import app.picker.gesture.WheelFlingListener;
import app.picker.gesture.WheelScrollListener;
import app.picker.res.PickerViewAttrs;
import app.picker.res.PickerViewDimens;
import app.picker.task.WheelHandler;

/**
 * Scroll state is totalScrollY, the pixel distance moved from initPosition, and indexAt turns it
 * into an item index, wrapping when z is set and clamping the centre row otherwise. Unlike the
 * library's WheelView, this one has no public setters for text size, text and divider colours,
 * line spacing, gravity or visible count: those come only from XML attributes or are fixed.
 */
public class WheelView extends View {

    /** ACTION: how a smooth scroll was started. */
    public enum a {
        CLICK, FLING, DAGGLE
    }

    /**
     * Always seven rows here. The library lets callers change the visible count through
     * setItemsVisibleCount.
     */
    private static final int ITEMS_VISIBLE = 7;

    /** Item-selected listener (OnItemSelectedListener). */
    public WheelScrollListener e;
    /** Runs the scroll tasks. */
    public ScheduledExecutorService h = Executors.newSingleThreadScheduledExecutor();
    /** The scroll task now running, if any. */
    public ScheduledFuture<?> i;
    /** isLoop: the wheel wraps around from the last item to the first. */
    public boolean z = true;

    private final Handler handler;
    private final GestureDetector gestureDetector;
    private WheelAdapter adapter;
    private String label;
    private final Paint paintOuterText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenterText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintIndicator = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int gravity;
    private float lineSpacingMultiplier;
    private float itemHeight;
    private volatile float totalScrollY;
    private int initPosition;
    private int scrollOffset;
    private float previousY;
    private long startTime;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float defaultTextSize;
        try {
            defaultTextSize = getResources().getDimensionPixelSize(PickerViewDimens.pickerview_textsize);
        } catch (Resources.NotFoundException notDeclared) {
            defaultTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics());
        }
        TypedArray array = context.obtainStyledAttributes(attrs, PickerViewAttrs.pickerview, 0, 0);
        gravity = array.getInt(PickerViewAttrs.pickerview_wheelview_gravity, Gravity.CENTER);
        int textColorOut = array.getColor(PickerViewAttrs.pickerview_wheelview_textColorOut, 0xFFa8a8a8);
        int textColorCenter = array.getColor(PickerViewAttrs.pickerview_wheelview_textColorCenter, 0xFF2a2a2a);
        int dividerColor = array.getColor(PickerViewAttrs.pickerview_wheelview_dividerColor, 0xFFd5d5d5);
        int dividerWidth = array.getDimensionPixelSize(PickerViewAttrs.pickerview_wheelview_dividerWidth, 2);
        float textSize = array.getDimensionPixelOffset(PickerViewAttrs.pickerview_wheelview_textSize, (int) defaultTextSize);
        lineSpacingMultiplier = array.getFloat(PickerViewAttrs.pickerview_wheelview_lineSpacingMultiplier, 1.6f);
        array.recycle();
        lineSpacingMultiplier = Math.max(1.0f, Math.min(lineSpacingMultiplier, 4.0f));

        paintOuterText.setColor(textColorOut);
        paintCenterText.setColor(textColorCenter);
        paintCenterText.setTypeface(Typeface.MONOSPACE);
        paintOuterText.setTypeface(Typeface.MONOSPACE);
        paintIndicator.setColor(dividerColor);
        paintIndicator.setStrokeWidth(dividerWidth);
        setTextSize(textSize);

        handler = new WheelHandler(this);
        gestureDetector = new GestureDetector(context, new WheelFlingListener(this));
        gestureDetector.setIsLongpressEnabled(false);
    }

    private void setTextSize(float size) {
        paintOuterText.setTextSize(size);
        paintCenterText.setTextSize(size);
        Paint.FontMetrics metrics = paintCenterText.getFontMetrics();
        itemHeight = lineSpacingMultiplier * (metrics.descent - metrics.ascent);
    }

    public final void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        totalScrollY = 0;
        requestLayout();
        invalidate();
    }

    public final WheelAdapter getAdapter() {
        return adapter;
    }

    public final void setCyclic(boolean cyclic) {
        z = cyclic;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public final void setCurrentItem(int currentItem) {
        a();
        initPosition = currentItem;
        totalScrollY = 0;
        invalidate();
    }

    /** cancelFuture: stops the running scroll task. */
    public void a() {
        if (i != null && !i.isCancelled()) {
            i.cancel(true);
            i = null;
        }
    }

    /** smoothScroll: moves the nearest item (or, for CLICK, the tapped one) onto the centre line. */
    public void g(a action) {
        a();
        if (action == a.FLING || action == a.DAGGLE) {
            scrollOffset = -Math.round(residual());
        }
        i = h.scheduleWithFixedDelay(new SnapTask(this, scrollOffset), 0, 10, TimeUnit.MILLISECONDS);
    }

    /** Distance from the nearest resting position, in -itemHeight/2..itemHeight/2. */
    private float residual() {
        return totalScrollY - Math.round(totalScrollY / itemHeight) * itemHeight;
    }

    private int indexAt(int rowsFromCenter) {
        int count = getItemsCount();
        if (count == 0) {
            return -1;
        }
        int change = Math.round(totalScrollY / itemHeight);
        int index = initPosition + (z ? change % count : change) + rowsFromCenter;
        if (z) {
            index = ((index % count) + count) % count;
        } else if (index < 0 || index >= count) {
            return rowsFromCenter == 0 ? Math.max(0, Math.min(index, count - 1)) : -1;
        }
        return index;
    }

    public final int getCurrentItem() {
        return adapter == null ? 0 : Math.max(0, indexAt(0));
    }

    public int getItemsCount() {
        return adapter != null ? adapter.getItemsCount() : 0;
    }

    public int getInitPosition() {
        return initPosition;
    }

    public float getItemHeight() {
        return itemHeight;
    }

    public float getTotalScrollY() {
        return totalScrollY;
    }

    public void setTotalScrollY(float totalScrollY) {
        this.totalScrollY = totalScrollY;
    }

    /** The wheel's own message handler (WheelHandler), used by the scroll tasks. */
    @Override
    public Handler getHandler() {
        return handler;
    }

    private String contentText(Object item) {
        String text;
        if (item == null) {
            text = "";
        } else if (item instanceof LabelProvider) {
            text = ((LabelProvider) item).getLabel();
        } else if (item instanceof Integer) {
            text = String.format(Locale.getDefault(), "%02d", (Integer) item);
        } else {
            text = item.toString();
        }
        // The label is appended to every item's text here. The library, by default, draws the
        // label once beside the centre item and not after each item.
        return label != null && !label.isEmpty() ? text + label : text;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight * ITEMS_VISIBLE) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (adapter == null || getItemsCount() == 0) {
            return;
        }
        float centerY = getHeight() / 2f;
        float firstLineY = centerY - itemHeight / 2f;
        float secondLineY = centerY + itemHeight / 2f;
        canvas.drawLine(0, firstLineY, getWidth(), firstLineY, paintIndicator);
        canvas.drawLine(0, secondLineY, getWidth(), secondLineY, paintIndicator);
        float offset = residual();
        int half = ITEMS_VISIBLE / 2 + 1;
        for (int row = -half; row <= half; row++) {
            int index = indexAt(row);
            if (index < 0) {
                continue;
            }
            String text = contentText(adapter.getItem(index));
            float y = centerY + row * itemHeight - offset;
            Paint paint = Math.abs(y - centerY) < itemHeight / 2f ? paintCenterText : paintOuterText;
            float textWidth = paint.measureText(text);
            float x;
            switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
                case Gravity.LEFT:
                    x = getPaddingLeft();
                    break;
                case Gravity.RIGHT:
                    x = getWidth() - getPaddingRight() - textWidth;
                    break;
                default:
                    x = (getWidth() - textWidth) / 2f;
                    break;
            }
            float baseline = y - (paint.descent() + paint.ascent()) / 2f;
            canvas.drawText(text, x, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (adapter == null || getItemsCount() == 0) {
            return false;
        }
        boolean eventConsumed = gestureDetector.onTouchEvent(event);
        boolean ignore = false;
        float top = -initPosition * itemHeight;
        float bottom = (getItemsCount() - 1 - initPosition) * itemHeight;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startTime = System.currentTimeMillis();
                a();
                previousY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE: {
                float dy = previousY - event.getRawY();
                previousY = event.getRawY();
                totalScrollY = totalScrollY + dy;
                if (!z) {
                    // A quarter item of over-scroll is allowed at either end.
                    if ((totalScrollY - itemHeight * 0.25f < top && dy < 0)
                            || (totalScrollY + itemHeight * 0.25f > bottom && dy > 0)) {
                        totalScrollY = totalScrollY - dy;
                        ignore = true;
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            default:
                if (!eventConsumed) {
                    // A tap picks its row by plainly dividing its distance from the centre by
                    // itemHeight, because rows are drawn flat. The library works the tapped row
                    // out along its curved arc.
                    int rows = Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                    scrollOffset = Math.round(rows * itemHeight - residual());
                    if (System.currentTimeMillis() - startTime > ViewConfiguration.getTapTimeout()) {
                        g(a.DAGGLE);
                    } else {
                        g(a.CLICK);
                    }
                }
                break;
        }
        if (!ignore && event.getAction() != MotionEvent.ACTION_DOWN) {
            invalidate();
        }
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        a();
        super.onDetachedFromWindow();
    }

    /**
     * Moves the wheel by offset pixels in steps of a tenth of what is left, then has the handler
     * report the selection (3000); a non-looping wheel stops at either end.
     */
    private static final class SnapTask extends TimerTask {
        private final WheelView wheelView;
        private final int offset;
        private int realTotalOffset = Integer.MAX_VALUE;

        SnapTask(WheelView wheelView, int offset) {
            this.wheelView = wheelView;
            this.offset = offset;
        }

        @Override
        public void run() {
            if (realTotalOffset == Integer.MAX_VALUE) {
                realTotalOffset = offset;
            }
            int realOffset = (int) (realTotalOffset * 0.1f);
            if (realOffset == 0) {
                realOffset = realTotalOffset < 0 ? -1 : 1;
            }
            if (Math.abs(realTotalOffset) <= 1) {
                wheelView.a();
                wheelView.getHandler().sendEmptyMessage(3000);
                return;
            }
            wheelView.setTotalScrollY(wheelView.getTotalScrollY() + realOffset);
            if (!wheelView.z) {
                float itemHeight = wheelView.getItemHeight();
                float top = -wheelView.getInitPosition() * itemHeight;
                float bottom = (wheelView.getItemsCount() - 1 - wheelView.getInitPosition()) * itemHeight;
                if (wheelView.getTotalScrollY() <= top || wheelView.getTotalScrollY() >= bottom) {
                    wheelView.setTotalScrollY(wheelView.getTotalScrollY() - realOffset);
                    wheelView.a();
                    wheelView.getHandler().sendEmptyMessage(3000);
                    return;
                }
            }
            wheelView.getHandler().sendEmptyMessage(1000);
            realTotalOffset -= realOffset;
        }
    }
}
