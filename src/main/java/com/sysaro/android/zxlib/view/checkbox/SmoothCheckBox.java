/*
 * A circular checkbox whose check state is a boolean and whose look is driven by fraction, a 0..1
 * value that jumps or animates to match the state. onDraw uses fraction to shrink the white inner
 * disc and to draw the tick along its two legs in proportion. A click calls toggle, which
 * animates, while setChecked(boolean) jumps without animation. The listener fires only on a real
 * state change.
 */
package com.sysaro.android.zxlib.view.checkbox;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

/**
 * 圆形复选框：选中时圆内填充并带动画画出对勾，点击切换选中状态。
 */
public class SmoothCheckBox extends View implements Checkable {

    public static final int DEFAULT_DURATION = 300;

    public final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint floorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path tickPath = new Path();

    public int checkedColor = Color.parseColor("#FB4846");
    public int unCheckedColor = Color.WHITE;
    public int floorColor = Color.parseColor("#DFDFDF");
    public int tickColor = Color.WHITE;

    public boolean checked;
    /** 0 未选中 → 1 完全选中，动画过程中的插值 */
    public float fraction;
    public ValueAnimator animator;
    public OnCheckedChangeListener onCheckedChangeListener;

    public SmoothCheckBox(Context context) {
        this(context, null);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        tickPaint.setStyle(Paint.Style.STROKE);
        tickPaint.setStrokeCap(Paint.Cap.ROUND);
        tickPaint.setColor(tickColor);
        floorPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStyle(Paint.Style.FILL);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Default size is 25dp, used unless the parent's measure spec decides otherwise.
        int defaultSize = (int) (25 * getResources().getDisplayMetrics().density);
        int width = resolveSize(defaultSize, widthMeasureSpec);
        int height = resolveSize(defaultSize, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        // A user tap takes the animated path.
        setChecked(!checked, true);
    }

    @Override
    public void setChecked(boolean checked) {
        // The Checkable entry point never animates, so fraction jumps straight to 0 or 1.
        setChecked(checked, false);
    }

    /**
     * 设置选中状态；状态真正改变时才回调监听器。
     *
     * @param animate 是否以动画切换
     */
    public void setChecked(boolean checked, boolean animate) {
        // A running animation is cancelled first, so two animators never write fraction at the
        // same time.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        boolean changed = this.checked != checked;
        this.checked = checked;
        float target = checked ? 1f : 0f;
        if (animate && changed) {
            // The animation starts from the current fraction rather than from 0 or 1, so reversing
            // mid-animation continues smoothly from where it was.
            animator = ValueAnimator.ofFloat(fraction, target);
            animator.setDuration(DEFAULT_DURATION);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    fraction = (Float) animation.getAnimatedValue();
                    invalidate();
                }
            });
            animator.start();
        } else {
            // Without animation, and on a call that does not change the state, fraction is forced
            // to its end value.
            fraction = target;
            invalidate();
        }
        // The callback runs right after the state is set, before any animation finishes.
        if (changed && onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, checked);
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.onCheckedChangeListener = listener;
    }

    @Override
    public void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        if (size <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = size / 2f;
        // Stroke is a tenth of the size but at least 1px. For a 100px box it is 10px, used both
        // for the tick width and the ring thickness.
        float stroke = Math.max(1f, size / 10f);

        // 外圈（未选中时的灰色边框）
        floorPaint.setColor(checked || fraction > 0 ? checkedColor : floorColor);
        // While fraction is above 0 the outer disc stays in the checked color, so during an
        // animated uncheck it keeps its color until the animation reaches 0.
        canvas.drawCircle(cx, cy, radius, floorPaint);
        // 内圈：未选中时为白色实心，选中过程中逐渐缩小直至消失
        fillPaint.setColor(unCheckedColor);
        // The inner disc shrinks as fraction grows. With radius 50 and stroke 10, fraction 0.5
        // gives (50-10)*0.5 = 20px, and at 1 it disappears.
        float innerRadius = (radius - stroke) * (1f - fraction);
        if (innerRadius > 0) {
            canvas.drawCircle(cx, cy, innerRadius, fillPaint);
        }
        // 对勾按进度画出
        if (fraction > 0) {
            tickPaint.setStrokeWidth(stroke);
            // Tick corners are fixed fractions of the size. For a 100px box centered at 50,50 they
            // are (28,50), (44,66) and (74,36), the short left leg then the long right leg.
            float x1 = cx - size * 0.22f, y1 = cy;
            float x2 = cx - size * 0.06f, y2 = cy + size * 0.16f;
            float x3 = cx + size * 0.24f, y3 = cy - size * 0.14f;
            float first = (float) Math.hypot(x2 - x1, y2 - y1);
            float second = (float) Math.hypot(x3 - x2, y3 - y2);
            // Both legs share one length budget. In the 100px example the legs are about 22.6 and
            // 42.4, so fraction 0.3 draws 19.5 along the first leg only, and fraction 0.5 finishes
            // the first leg and about 23% of the second.
            float drawn = (first + second) * fraction;
            tickPath.reset();
            tickPath.moveTo(x1, y1);
            if (drawn <= first) {
                float t = drawn / first;
                tickPath.lineTo(x1 + (x2 - x1) * t, y1 + (y2 - y1) * t);
            } else {
                float t = (drawn - first) / second;
                tickPath.lineTo(x2, y2);
                tickPath.lineTo(x2 + (x3 - x2) * t, y2 + (y3 - y2) * t);
            }
            canvas.drawPath(tickPath, tickPaint);
        }
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked);
    }
}
