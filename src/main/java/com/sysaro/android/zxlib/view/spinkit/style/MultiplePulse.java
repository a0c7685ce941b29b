/*
 * Three circles share one square draw area; each is scaled up and faded out from its own offset
 * fraction, so they swell and vanish one after another in a 1500 ms cycle.
 */
package com.sysaro.android.zxlib.view.spinkit.style;

import android.graphics.Rect;

import com.sysaro.android.zxlib.view.spinkit.sprite.CircleSprite;
import com.sysaro.android.zxlib.view.spinkit.sprite.Sprite;
import com.sysaro.android.zxlib.view.spinkit.sprite.SpriteContainer;

/** 三个依次扩散淡出的圆 */
public class MultiplePulse extends SpriteContainer {

    public MultiplePulse() {
        duration = 1500;
    }

    @Override
    public Sprite[] onCreateChild() {
        return new Sprite[]{new CircleSprite(), new CircleSprite(), new CircleSprite()};
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        Rect square = clipSquare(bounds);
        for (Sprite sprite : sprites) {
            sprite.setDrawBounds(square);
        }
    }

    @Override
    public void onAnimate(float fraction) {
        for (int i = 0; i < sprites.length; i++) {
            // The offsets passed to phase are 0, 1/3 and 2/3, one per circle.
            float f = phase(fraction, i / 3f);
            sprites[i].scale = f;
            // Alpha falls as scale grows: f = 0.25 gives scale 0.25 and alpha 191, and f = 1 gives
            // full size at alpha 0.
            sprites[i].alpha = (int) (255 * (1f - f));
        }
    }
}
