/*
 * ProgressBar that tracks its indeterminate drawable when it is a Sprite, so color changes reach
 * it and its animator starts and stops with the view. A ThreeBounce is installed at construction.
 * setColor stores the color so that any Sprite set later receives it as well.
 */
package com.sysaro.android.zxlib.view.spinkit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.sysaro.android.zxlib.view.spinkit.sprite.Sprite;
import com.sysaro.android.zxlib.view.spinkit.style.ThreeBounce;

/**
 * 以 Sprite 为不确定进度动画的 ProgressBar；默认三点弹跳、白色，setColor 统一改色。
 */
public class SpinKitView extends ProgressBar {

    public int color = Color.WHITE;
    public Sprite sprite;

    public SpinKitView(Context context) {
        this(context, null);
    }

    public SpinKitView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyle);
    }

    public SpinKitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIndeterminate(true);
        setIndeterminateDrawable(new ThreeBounce());
    }

    /**
     * Applies the stored color, then replays onSizeChanged with the current size so ProgressBar
     * sizes the new drawable at once; the animation starts only while the view is visible.
     */
    public void setIndeterminateDrawable(Sprite d) {
        super.setIndeterminateDrawable(d);
        sprite = d;
        sprite.setColor(color);
        onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());
        if (getVisibility() == VISIBLE) {
            sprite.start();
        }
    }

    @Override
    public void setIndeterminateDrawable(Drawable d) {
        // Sprites go through the typed overload so they are tracked; other drawables go straight
        // to ProgressBar and leave sprite unchanged.
        if (d instanceof Sprite) {
            setIndeterminateDrawable((Sprite) d);
        } else {
            super.setIndeterminateDrawable(d);
        }
    }

    public void setColor(int color) {
        this.color = color;
        if (sprite != null) {
            sprite.setColor(color);
        }
        invalidate();
    }

    /**
     * When the view unschedules a Sprite, the Sprite's animator is ended and its transforms are
     * reset.
     */
    @Override
    public void unscheduleDrawable(Drawable who) {
        super.unscheduleDrawable(who);
        if (who instanceof Sprite) {
            ((Sprite) who).stop();
        }
    }

    @Override
    public void onScreenStateChanged(int screenState) {
        super.onScreenStateChanged(screenState);
        // Turning the screen off ends the current sprite's animation.
        if (screenState == SCREEN_STATE_OFF && sprite != null) {
            sprite.stop();
        }
    }
}
