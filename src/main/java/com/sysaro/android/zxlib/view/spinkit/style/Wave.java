/*
 * Five upright bars spread across the square of the bounds stretch vertically in turn over a 1200
 * ms cycle, each bar's phase offset 0.1 more than the previous bar's.
 */
package com.sysaro.android.zxlib.view.spinkit.style;

import android.graphics.Rect;

import com.sysaro.android.zxlib.view.spinkit.sprite.RectSprite;
import com.sysaro.android.zxlib.view.spinkit.sprite.Sprite;
import com.sysaro.android.zxlib.view.spinkit.sprite.SpriteContainer;

/** 五根竖条依次拉长，像波浪 */
public class Wave extends SpriteContainer {

    public Wave() {
        duration = 1200;
    }

    @Override
    public Sprite[] onCreateChild() {
        Sprite[] bars = new Sprite[5];
        for (int i = 0; i < bars.length; i++) {
            bars[i] = new RectSprite();
        }
        return bars;
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        Rect square = clipSquare(bounds);
        // Each bar gets a slot of width/5, starts a fifth of a slot in and is 3/5 of a slot wide:
        // a 250 px square gives 30 px bars at lefts 10, 60, 110, 160 and 210.
        int rw = square.width() / sprites.length;
        int width = square.width() / 5 * 3 / 5;
        for (int i = 0; i < sprites.length; i++) {
            int l = square.left + i * rw + rw / 5;
            sprites[i].setDrawBounds(new Rect(l, square.top, l + width, square.bottom));
        }
    }

    @Override
    public void onAnimate(float fraction) {
        for (int i = 0; i < sprites.length; i++) {
            float f = phase(fraction, i * 0.1f);
            // A pulse value of 0 leaves a bar at 0.4 of its height, and a value of 1 gives it full
            // height.
            sprites[i].scaleY = 0.4f + 0.6f * pulse(f, 0.2f, 0.4f);
        }
    }
}
