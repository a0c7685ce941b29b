/*
 * Two dots at the top and bottom of a square turn a full circle every 2 s, swelling and shrinking
 * half a pulse apart.
 */
package com.sysaro.android.zxlib.view.spinkit.style;

import android.graphics.Rect;

import com.sysaro.android.zxlib.view.spinkit.sprite.CircleSprite;
import com.sysaro.android.zxlib.view.spinkit.sprite.Sprite;
import com.sysaro.android.zxlib.view.spinkit.sprite.SpriteContainer;

/** 两个圆点上下相对，整体旋转并交替胀缩 */
public class ChasingDots extends SpriteContainer {

    public ChasingDots() {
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
        // Setting the container's own drawBounds to the square makes the rotation pivot on its
        // centre. A 100 px square gives 60 px dots spanning 20..80 across, with the top dot at
        // 0..60 and the bottom at 40..100, so they overlap by 20.
        setDrawBounds(square);
        int dot = (int) (square.width() * 0.6f);
        int left = square.centerX() - dot / 2;
        sprites[0].setDrawBounds(new Rect(left, square.top, left + dot, square.top + dot));
        sprites[1].setDrawBounds(new Rect(left, square.bottom - dot, left + dot, square.bottom));
    }

    @Override
    public void onAnimate(float fraction) {
        rotate = 360f * fraction;
        for (int i = 0; i < sprites.length; i++) {
            // Multiplying fraction by 2 gives two pulses per turn, and dot 1 runs half a pulse
            // behind.
            float f = phase(fraction * 2f, i / 2f);
            sprites[i].scale = pulse(f, 0.5f, 1f);
        }
    }
}
