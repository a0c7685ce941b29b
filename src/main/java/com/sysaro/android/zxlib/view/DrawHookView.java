/*
 * Animates a tick inside a circle by redrawing itself. Each onDraw advances the arc by 5 percent;
 * once the arc is full, it grows the left stroke and then the right stroke one step at a time.
 * After each frame it posts another redraw 10 ms later, until all three parts are complete. The
 * public progress fields hold the animation state, so the animation only moves forward when onDraw
 * runs.
 */
package com.sysaro.android.zxlib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 画对勾的动画：先画一圈圆，再依次画出对勾的左、右两笔。
 * 把 progress 与各线端点归零后 invalidate() 即从头重画。
 */
public class DrawHookView extends View {

    /** 圆弧已画的角度进度，0..100 对应 0..360 度 */
    public int progress = 0;
    /** 对勾左边一笔已画到的偏移 */
    public int leftLineX = 0;
    public int leftLineY = 0;
    /** 对勾右边一笔已画到的偏移 */
    public int rightLineX = 0;
    public int rightLineY = 0;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF oval = new RectF();
    public int color = Color.parseColor("#FB4846");

    public DrawHookView(Context context) {
        this(context, null);
    }

    public DrawHookView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawHookView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int size = Math.min(getWidth(), getHeight());
        if (size <= 0) {
            return;
        }
        // For a size of 160, the stroke is 10, the radius is 80 - 10 = 70, and the step is 4
        // pixels.
        float strokeWidth = Math.max(2f, size / 16f);
        paint.setColor(color);
        paint.setStrokeWidth(strokeWidth);
        float center = size / 2f;
        float radius = center - strokeWidth;
        // 每步的长度，随 view 大小缩放
        int step = Math.max(1, size / 40);

        // Completing the arc takes 20 draws. The arc starts at 235 degrees, measured clockwise
        // from three o'clock.
        progress = Math.min(progress + 5, 100);
        oval.set(center - radius, center - radius, center + radius, center + radius);
        canvas.drawArc(oval, 235, 360f * progress / 100, false, paint);

        // 对勾三点：左起点、拐点、右终点
        float startX = center - radius / 2f;
        float startY = center;
        float turnX = center - radius / 8f;
        float turnY = center + radius / 3f;
        float endX = center + radius / 2f;
        float endY = center - radius / 3f;
        // With center 80 and radius 70, the points are start (45, 80), turn (71.25, 103.33) and
        // end (115, 56.67), so the left stroke spans 26.25 by 23.33.
        float leftLenX = turnX - startX;
        float leftLenY = turnY - startY;
        float rightLenX = endX - turnX;
        float rightLenY = turnY - endY;

        if (progress >= 100) {
            if (leftLineX < leftLenX) {
                leftLineX = (int) Math.min(leftLineX + step, leftLenX);
                // Y is derived from X in proportion, so the partial stroke keeps the final slope;
                // both values are truncated to int.
                leftLineY = (int) Math.min(leftLineX * leftLenY / leftLenX, leftLenY);
            }
            canvas.drawLine(startX, startY, startX + leftLineX, startY + leftLineY, paint);
            // Compares against the truncated length, because the int leftLineX can only reach 26
            // for a length of 26.25; with the unrounded length, the right stroke would never
            // start.
            if (leftLineX >= (int) leftLenX) {
                if (rightLineX < rightLenX) {
                    rightLineX = (int) Math.min(rightLineX + step, rightLenX);
                    rightLineY = (int) Math.min(rightLineX * rightLenY / rightLenX, rightLenY);
                }
                // The right stroke rises from the turn point, so its Y offset is subtracted.
                canvas.drawLine(turnX, turnY, turnX + rightLineX, turnY - rightLineY, paint);
            }
        }
        // The stop test also uses truncated lengths; the int fields never reach fractional
        // lengths, so redraws would otherwise be posted forever.
        if (progress < 100 || leftLineX < (int) leftLenX || rightLineX < (int) rightLenX) {
            postInvalidateDelayed(10);
        }
    }
}
