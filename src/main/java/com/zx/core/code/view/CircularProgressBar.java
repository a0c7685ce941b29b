/*
 * Draws a stroked arc over a circular background in a frame layout. The constructor sets up an
 * anti-aliased stroke paint in the progress colour and installs a ShapeDrawable built on
 * CircleProgressShape, given this view, as the background. onDraw then rotates the canvas so the
 * arc is measured from the top.
 */
package com.zx.core.code.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.task.step.CircleProgressShape;

public class CircularProgressBar extends FrameLayout {
    /**
     * Stroke width in pixels. It is applied to the paint once, in the constructor, and also insets
     * the arc's bounds.
     */
    public int strokeWidth = 10;
    public int progressColor = Color.parseColor("#FFC235");
    public int trackColor = Color.parseColor("#55000000");
    public Paint paint;
    public ShapeDrawable backgroundDrawable;

    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        paint = new Paint();
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(progressColor);
        paint.setAntiAlias(true);// 设置抗锯齿标志，有助于以牺牲速度为代价的平滑绘制。
        backgroundDrawable = new ShapeDrawable();//ShapeDrawable可以直接使用代码进行填充和修改形状
        backgroundDrawable.setShape(new CircleProgressShape(this));
        setBackground(backgroundDrawable);//将ShapeDrawable作为背景
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.save();// 使Canvas不影响其他View
        // Rotating by -90 degrees about the centre moves angle 0 from three o'clock to twelve
        // o'clock.
        canvas.rotate(-90, getWidth() / 2, getHeight() / 2);//旋转画布，并设置旋转中心
        final float HALF_STROKE_WIDTH = strokeWidth / 2;//注意，这里是float
        // Insetting the bounds by half the stroke keeps the whole stroke inside the view. With
        // width 100 and stroke 10, the oval runs from 5 to 95.
        canvas.drawArc(HALF_STROKE_WIDTH, HALF_STROKE_WIDTH, getWidth() - strokeWidth / 2, getHeight() - strokeWidth / 2, 0, 0, false, paint);
        canvas.restore();
    }
}
