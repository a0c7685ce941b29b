/*
 * Four squares form a larger square turned 45°; each folds away and back in turn, staggered by 360
 * ms in a 2.4 s cycle.
 */
package com.sysaro.android.zxlib.view.spinkit.style;

import android.graphics.Rect;

import com.sysaro.android.zxlib.view.spinkit.sprite.RectSprite;
import com.sysaro.android.zxlib.view.spinkit.sprite.Sprite;
import com.sysaro.android.zxlib.view.spinkit.sprite.SpriteContainer;

/** 斜放的 2×2 方块依次折起再展开 */
public class FoldingCube extends SpriteContainer {

    public FoldingCube() {
        duration = 2400;
    }

    @Override
    public Sprite[] onCreateChild() {
        return new Sprite[]{new RectSprite(), new RectSprite(), new RectSprite(), new RectSprite()};
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        Rect square = clipSquare(bounds);
        setDrawBounds(square);
        // 旋转 45 度后仍在正方形内：边长取对角线的一半
        int size = (int) (square.width() / Math.sqrt(2) / 2);
        int cx = square.centerX();
        int cy = square.centerY();
        // Quarters run clockwise from top-left, which is also the order of their fold delays.
        sprites[0].setDrawBounds(new Rect(cx - size, cy - size, cx, cy));
        sprites[1].setDrawBounds(new Rect(cx, cy - size, cx + size, cy));
        sprites[2].setDrawBounds(new Rect(cx, cy, cx + size, cy + size));
        sprites[3].setDrawBounds(new Rect(cx - size, cy, cx, cy + size));
        rotate = 45;
    }

    @Override
    public void onAnimate(float fraction) {
        // Set again on every frame because reset, which stop runs, zeroes rotate.
        rotate = 45;
        for (int i = 0; i < sprites.length; i++) {
            float f = phase(fraction, i * 0.15f);
            // fold is 1 (zero height, zero alpha) before 0.1, opens until 0.25, stays 0 until 0.75
            // and closes by 0.9; f 0.175 gives 0.5, which means a 45° flip with height ×0.71 and
            // alpha 127.
            float fold = f < 0.1f ? 1f : f < 0.25f ? 1f - (f - 0.1f) / 0.15f : f < 0.75f ? 0f : f < 0.9f ? (f - 0.75f) / 0.15f : 1f;
            sprites[i].rotateX = 90f * fold;
            sprites[i].alpha = (int) (255 * (1f - fold));
        }
    }
}
