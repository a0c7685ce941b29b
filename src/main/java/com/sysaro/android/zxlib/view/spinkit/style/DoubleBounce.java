/*
 * Two 60%-opaque circles fill the same square and pulse half a cycle apart over 2 s.
 */
package com.sysaro.android.zxlib.view.spinkit.style;

import android.graphics.Rect;

import com.sysaro.android.zxlib.view.spinkit.sprite.CircleSprite;
import com.sysaro.android.zxlib.view.spinkit.sprite.Sprite;
import com.sysaro.android.zxlib.view.spinkit.sprite.SpriteContainer;

/** 两个半透明的圆交替胀缩 */
public class DoubleBounce extends SpriteContainer {

    public DoubleBounce() {
        duration = 2000;
    }

    @Override
    public Sprite[] onCreateChild() {
        return new Sprite[]{new CircleSprite(), new CircleSprite()};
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
            // With an offset of 0.5, when one circle is at full size at phase 0.5, the other is at
            // phase 0 with scale 0.
            float f = phase(fraction, i / 2f);
            sprites[i].scale = pulse(f, 0.5f, 1f);
            // Alpha is reapplied on every frame, and 0.6 of 255 truncates to 153.
            sprites[i].alpha = (int) (255 * 0.6f);
        }
    }
}
