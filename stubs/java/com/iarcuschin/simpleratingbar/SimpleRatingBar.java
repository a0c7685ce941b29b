// Stand-in for SimpleRatingBar (com.iarcuschin:simpleratingbar, not served): a row of five stars
// drawn with a Path, filled up to the rating; touching or dragging sets the rating (in steps of 0.1,
// rounded up like the library) and OnRatingBarChangeListener hears every change.
package com.iarcuschin.simpleratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The rating is kept in 0..5 and every change, whether from the user or not, goes to the listener.
 * Unlike the library, the star count, step, colours and gap are fixed.
 */
public class SimpleRatingBar extends View {

    public interface OnRatingBarChangeListener {
        void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser);
    }

    private static final int NUMBER_OF_STARS = 5;
    private static final float STEP_SIZE = 0.1f;

    private float rating;
    private OnRatingBarChangeListener listener;
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    private final float density;

    public SimpleRatingBar(Context context) {
        this(context, null);
    }

    /**
     * The AttributeSet only goes to View. The library reads its srb_* attributes (number of stars,
     * rating, step size, star size, colours), but here none of them has any effect.
     */
    public SimpleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        fillPaint.setColor(Color.parseColor("#FFC107"));
        emptyPaint.setColor(Color.TRANSPARENT);
        borderPaint.setColor(Color.parseColor("#FFC107"));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * density);
        borderPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        setRating(rating, false);
    }

    public void setOnRatingBarChangeListener(OnRatingBarChangeListener listener) {
        this.listener = listener;
    }

    private void setRating(float value, boolean fromUser) {
        rating = Math.max(0f, Math.min(value, NUMBER_OF_STARS));
        invalidate();
        if (listener != null) {
            listener.onRatingChanged(this, rating, fromUser);
        }
    }

    private float starSize() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        float gap = 4 * density;
        return Math.max(0f, Math.min(height, (width - gap * (NUMBER_OF_STARS - 1)) / NUMBER_OF_STARS));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float size = 32 * density;
        float gap = 4 * density;
        int width = (int) (size * NUMBER_OF_STARS + gap * (NUMBER_OF_STARS - 1)) + getPaddingLeft() + getPaddingRight();
        int height = (int) size + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = starSize();
        float gap = 4 * density;
        for (int i = 0; i < NUMBER_OF_STARS; i++) {
            float left = getPaddingLeft() + i * (size + gap);
            float top = getPaddingTop();
            buildStar(left, top, size);
            canvas.drawPath(starPath, emptyPaint);
            float fraction = Math.max(0f, Math.min(1f, rating - i));
            if (fraction > 0f) {
                canvas.save();
                canvas.clipRect(left, top, left + size * fraction, top + size);
                canvas.drawPath(starPath, fillPaint);
                canvas.restore();
            }
            canvas.drawPath(starPath, borderPaint);
        }
    }

    private void buildStar(float left, float top, float size) {
        starPath.reset();
        float cx = left + size / 2f;
        float cy = top + size / 2f;
        float outer = size / 2f;
        float inner = outer * 0.4f;
        for (int p = 0; p < 10; p++) {
            double angle = Math.PI / 5 * p - Math.PI / 2;
            float r = p % 2 == 0 ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (p == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float size = starSize();
                float gap = 4 * density;
                float x = event.getX() - getPaddingLeft();
                float stars = 0f;
                for (int i = 0; i < NUMBER_OF_STARS; i++) {
                    float left = i * (size + gap);
                    if (x >= left + size) {
                        stars = i + 1;
                    } else if (x > left) {
                        stars = i + (x - left) / size;
                        break;
                    } else {
                        break;
                    }
                }
                // Rounded up to the step, as the library does.
                float stepped = (float) Math.ceil(stars / STEP_SIZE - 1e-4) * STEP_SIZE;
                setRating(Math.round(stepped * 10f) / 10f, true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
