/*
 * Twelve same-size dots on Circle's ring fade in and out in turn instead of changing size.
 */
package com.sysaro.android.zxlib.view.spinkit.style;

import android.graphics.Rect;

import com.sysaro.android.zxlib.view.spinkit.sprite.CircleSprite;
import com.sysaro.android.zxlib.view.spinkit.sprite.Sprite;
import com.sysaro.android.zxlib.view.spinkit.sprite.SpriteContainer;

/** 一圈 12 个圆点依次淡入淡出 */
public class FadingCircle extends SpriteContainer {

    public FadingCircle() {
        duration = 1200;
    }

    @Override
    public Sprite[] onCreateChild() {
        Sprite[] dots = new Sprite[12];
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new CircleSprite();
        }
        return dots;
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Reusing Circle.layoutRing keeps the dot positions identical to Circle's.
        Circle.layoutRing(this, clipSquare(bounds));
    }

    @Override
    public void onAnimate(float fraction) {
        for (int i = 0; i < sprites.length; i++) {
            float f = phase(fraction, i / (float) sprites.length);
            // Uses the same timing as Circle but drives alpha instead: at fraction 0, dot 3 has
            // phase 0.75, pulse 0.125 and alpha 31.
            sprites[i].alpha = (int) (255 * pulse(f, 0.4f, 0.8f));
        }
    }
}
