/*
 * Animated Drawable base for loading indicators. start creates a linear 0→1 ValueAnimator that
 * repeats forever, feeds each value to onAnimate, where subclasses set the transform fields, and
 * then invalidates. draw applies those fields to the canvas around the centre of drawBounds before
 * calling drawSelf. stop ends the animator and restores the transform fields. A bounds change
 * copies the bounds into drawBounds, which subclasses may replace with smaller areas.
 */
package com.sysaro.android.zxlib.view.spinkit.sprite;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

/**
 * 加载动画的基类：一个可动画的 Drawable。动画为 0→1 循环的进度，
 * 子类在 onAnimate 中按进度改变缩放、透明度、旋转、位移，在 drawSelf 中画出自身。
 */
public abstract class Sprite extends Drawable implements Animatable, ValueAnimator.AnimatorUpdateListener {

    public float scale = 1f;
    public float scaleX = 1f;
    public float scaleY = 1f;
    /** 翻转角度（绕 X / Y 轴），以对应方向的缩放近似 */
    public float rotateX;
    public float rotateY;
    /** 平面内旋转角度 */
    public float rotate;
    public float translateX;
    public float translateY;
    /**
     * Ranges 0–255 and is multiplied into the colour by shape subclasses.
     */
    public int alpha = 255;
    public int color;
    /**
     * Read only when start creates the animator, so set it in the constructor; changing it later
     * has no effect until after a stop.
     */
    public long duration = 1200;
    public ValueAnimator animator;
    public Rect drawBounds = new Rect();

    /** 画出自身（已应用变换） */
    public abstract void drawSelf(Canvas canvas);

    /** 按 0..1 的循环进度更新属性 */
    public void onAnimate(float fraction) {
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
        invalidateSelf();
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public int getAlpha() {
        return alpha;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // 缩放与旋转以自身绘制区域的中心为轴
        Rect pivot = drawBounds != null ? drawBounds : bounds;
        int save = canvas.save();
        // Translation is a fraction of the bounds, so translateX 0.5 on 100 px bounds shifts the
        // drawing 50 px.
        canvas.translate(translateX * bounds.width(), translateY * bounds.height());
        // Flips are imitated by shrinking: rotateY 60° halves the width and 90° collapses it to a
        // line. Because canvas calls compose, each point is rotated, then scaled, then shifted.
        float sx = scale * scaleX * (float) Math.cos(Math.toRadians(rotateY));
        float sy = scale * scaleY * (float) Math.cos(Math.toRadians(rotateX));
        canvas.scale(sx, sy, pivot.exactCenterX(), pivot.exactCenterY());
        canvas.rotate(rotate, pivot.exactCenterX(), pivot.exactCenterY());
        drawSelf(canvas);
        canvas.restoreToCount(save);
    }

    @Override
    public void start() {
        // One animator is created lazily for each run, and calling start on a running sprite does
        // nothing.
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(duration);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(this);
        }
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    public void stop() {
        if (animator != null) {
            // The listener is dropped and the field cleared, so the next start builds a fresh
            // animator with the current duration.
            animator.end();
            animator.removeAllUpdateListeners();
            animator = null;
        }
        reset();
    }

    @Override
    public boolean isRunning() {
        return animator != null && animator.isRunning();
    }

    /** 回到初始状态 */
    public void reset() {
        scale = 1f;
        scaleX = 1f;
        scaleY = 1f;
        rotateX = 0;
        rotateY = 0;
        rotate = 0;
        translateX = 0;
        translateY = 0;
        alpha = 255;
        invalidateSelf();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        onAnimate((Float) animation.getAnimatedValue());
        invalidateSelf();
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        setDrawBounds(bounds);
    }

    public void setDrawBounds(Rect rect) {
        // The Rect is copied so that later changes to the passed Rect do not move the drawing
        // area.
        drawBounds = new Rect(rect);
    }

    /** 正方形绘制区域：取 bounds 中心的内接正方形 */
    public static Rect clipSquare(Rect rect) {
        // A 100×60 rect gives (20,0,80,60); an odd shorter side loses a pixel, since 61 yields a
        // 60-pixel square.
        int w = rect.width();
        int h = rect.height();
        int min = Math.min(w, h);
        int cx = rect.centerX();
        int cy = rect.centerY();
        int r = min / 2;
        return new Rect(cx - r, cy - r, cx + r, cy + r);
    }

    /** 带延迟的进度：delay 为占一个周期的比例 */
    public static float phase(float fraction, float delay) {
        // Wraps the value into [0,1): fraction 0.1 with delay 0.25 gives 0.85, so the delayed item
        // runs a quarter cycle behind.
        float f = fraction - delay;
        f = f - (float) Math.floor(f);
        return f;
    }

    /** 0→1→0 的三角波，峰值在 peak 处，之后 end 处回到 0 并保持 */
    public static float pulse(float f, float peak, float end) {
        // With peak 0.4 and end 0.8, f values of 0.2 and 0.6 both give 0.5 and 0.9 gives 0; a peak
        // of 0 yields 1 at f 0 instead of dividing by zero.
        if (f <= peak) {
            return peak == 0 ? 1f : f / peak;
        }
        if (f <= end) {
            return 1f - (f - peak) / (end - peak);
        }
        return 0f;
    }
}
