/*
 * Draws a ring of 12 round-capped spokes whose alpha rises from faint to opaque, and rotates the
 * whole ring in 30-degree steps driven by an integer ValueAnimator. Animation runs only while the
 * view is attached and visible: attach, detach and visibility changes call start and stop. stop
 * discards the animator, so each start after a stop builds a fresh one.
 */
package com.sysaro.android.zxlib.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 小号加载中菊花：12 根辐条按透明度渐变，整体按步旋转；可见且挂在窗口上时才转动。
 */
public class MiniLoadingView extends View {

    public static final int LINE_COUNT = 12;
    /**
     * 360 / 12 = 30 degrees between spokes, which is also the size of one rotation step.
     */
    public static final int DEGREE_PER_LINE = 360 / LINE_COUNT;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int color = Color.WHITE;
    public int size;
    public int animateValue = 0;
    public ValueAnimator animator;

    public MiniLoadingView(Context context) {
        this(context, null);
    }

    public MiniLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MiniLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        size = (int) (20 * context.getResources().getDisplayMetrics().density);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    public void start() {
        if (animator == null) {
            // The value cycles through 0..11 every 600ms with linear timing and restarts forever.
            // That gives about 50ms per 30-degree step.
            animator = ValueAnimator.ofInt(0, LINE_COUNT - 1);
            animator.setDuration(600);
            animator.setRepeatMode(ValueAnimator.RESTART);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    animateValue = (int) animation.getAnimatedValue();
                    invalidate();
                }
            });
            animator.start();
        } else if (!animator.isStarted()) {
            animator.start();
        }
    }

    public void stop() {
        if (animator != null) {
            // The listener is removed and the animator is dropped, so a stopped view receives no
            // more redraw requests from it.
            animator.removeAllUpdateListeners();
            animator.cancel();
            animator = null;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize uses the 20dp default unless the parent's spec fixes or limits the size.
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    public void onDraw(Canvas canvas) {
        int drawSize = Math.min(getWidth(), getHeight());
        if (drawSize <= 0) {
            return;
        }
        int saveCount = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        // The whole ring turns by animateValue steps around the view center, e.g. value 4 rotates
        // it 120 degrees.
        canvas.rotate(animateValue * DEGREE_PER_LINE, getWidth() / 2f, getHeight() / 2f);
        // Spoke thickness is 1/12 and spoke length is 1/6 of the smaller side. For a 60px view
        // that is 5px thick and 10px long.
        float width = drawSize / 12f;
        float height = drawSize / 6f;
        paint.setStrokeWidth(width);
        canvas.translate(getWidth() / 2f, getHeight() / 2f);
        for (int i = 0; i < LINE_COUNT; i++) {
            canvas.rotate(DEGREE_PER_LINE);
            paint.setColor(color);
            // Alpha grows with the loop index, from 255*1/12 = 21 for the first spoke up to 255
            // for the twelfth.
            paint.setAlpha((int) (255f * (i + 1) / LINE_COUNT));
            // Moves out to the edge (inset by half the stroke so the round cap is not clipped),
            // draws the spoke inward, then moves back to the center. The rotation for the next
            // spoke therefore stays centered.
            canvas.translate(0, -drawSize / 2f + width / 2f);
            canvas.drawLine(0, 0, 0, height, paint);
            canvas.translate(0, drawSize / 2f - width / 2f);
        }
        canvas.restoreToCount(saveCount);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getVisibility() == VISIBLE) {
            start();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Both start and stop are safe to repeat. start only starts an existing animator if it is
        // not already started, and stop does nothing when there is no animator.
        if (visibility == VISIBLE && isAttachedToWindow()) {
            start();
        } else {
            stop();
        }
    }
}
