/*
 * Composite Sprite in which the container's own animator drives onAnimate, which sets each child's
 * fields, and drawSelf draws the children inside the container's own transform. Colour, reset and
 * bounds changes are passed down to every child.
 */
package com.sysaro.android.zxlib.view.spinkit.sprite;

import android.graphics.Canvas;
import android.graphics.Rect;

/**
 * 由多个子 Sprite 组成的动画：容器自身驱动进度，在 onAnimate 中设置各子项；颜色统一下发。
 */
public abstract class SpriteContainer extends Sprite {

    public final Sprite[] sprites;

    public SpriteContainer() {
        sprites = onCreateChild();
        color = 0xFFFFFFFF;
        for (Sprite sprite : sprites) {
            // Children send their invalidations nowhere; they repaint only when the container
            // invalidates itself on each animation frame.
            sprite.setCallback(null);
        }
    }

    public abstract Sprite[] onCreateChild();

    public int getChildCount() {
        return sprites.length;
    }

    public Sprite getChildAt(int index) {
        return sprites[index];
    }

    @Override
    public void setColor(int color) {
        super.setColor(color);
        for (Sprite sprite : sprites) {
            sprite.setColor(color);
        }
    }

    @Override
    public void drawSelf(Canvas canvas) {
        for (Sprite sprite : sprites) {
            int save = canvas.save();
            sprite.draw(canvas);
            canvas.restoreToCount(save);
        }
    }

    @Override
    public void reset() {
        super.reset();
        if (sprites != null) {
            for (Sprite sprite : sprites) {
                sprite.reset();
            }
        }
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Each child first receives the full bounds, so subclasses must set child drawBounds after
        // calling super, or those bounds are overwritten.
        for (Sprite sprite : sprites) {
            sprite.setBounds(bounds);
        }
    }
}
