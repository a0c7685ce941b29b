/*
 * Lays out three dots in a row across the square of the bounds and scales each one by a pulse of
 * its own offset phase, so they swell and shrink in turn over 1400 ms.
 */
package com.sysaro.android.zxlib.view.spinkit.style;

import android.graphics.Rect;

import com.sysaro.android.zxlib.view.spinkit.sprite.CircleSprite;
import com.sysaro.android.zxlib.view.spinkit.sprite.Sprite;
import com.sysaro.android.zxlib.view.spinkit.sprite.SpriteContainer;

/** 横排三个圆点依次弹起（由小变大再缩回） */
public class ThreeBounce extends SpriteContainer {

    public ThreeBounce() {
        duration = 1400;
    }

    @Override
    public Sprite[] onCreateChild() {
        return new Sprite[]{new CircleSprite(), new CircleSprite(), new CircleSprite()};
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        Rect square = clipSquare(bounds);
        // Each dot is a quarter of the square wide and centred vertically: a 240 px square gives
        // 60 px dots with left offsets 0, 80 and 160.
        int radius = square.width() / 8;
        int top = square.centerY() - radius;
        int bottom = square.centerY() + radius;
        for (int i = 0; i < sprites.length; i++) {
            int left = square.width() * i / 3 + square.left;
            sprites[i].setDrawBounds(new Rect(left, top, left + radius * 2, bottom));
        }
    }

    @Override
    public void onAnimate(float fraction) {
        for (int i = 0; i < sprites.length; i++) {
            // 相邻圆点相差 160ms
            float f = phase(fraction, i * 160f / duration);
            sprites[i].scale = pulse(f, 0.4f, 0.8f);
        }
    }
}
