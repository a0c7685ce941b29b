/*
 * Twelve dots sit on a ring, each growing and shrinking in turn, 100 ms apart in a 1.2 s cycle.
 */
package com.sysaro.android.zxlib.view.spinkit.style;

import android.graphics.Rect;

import com.sysaro.android.zxlib.view.spinkit.sprite.CircleSprite;
import com.sysaro.android.zxlib.view.spinkit.sprite.Sprite;
import com.sysaro.android.zxlib.view.spinkit.sprite.SpriteContainer;

/** 一圈 12 个圆点依次胀缩 */
public class Circle extends SpriteContainer {

    public Circle() {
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
        layoutRing(this, clipSquare(bounds));
    }

    /** 把子项的小圆放在正方形外圈上，第 i 个在 30°·i 处 */
    static void layoutRing(SpriteContainer container, Rect square) {
        // A square 200 px wide gives radius 100 and 33 px dots centred 84 px from the middle;
        // subtracting 90° puts dot 0 at the top, with the rest following clockwise.
        int radius = square.width() / 2;
        int dot = radius / 3;
        for (int i = 0; i < container.sprites.length; i++) {
            double angle = Math.toRadians(360.0 / container.sprites.length * i - 90);
            int cx = square.centerX() + (int) ((radius - dot / 2) * Math.cos(angle));
            int cy = square.centerY() + (int) ((radius - dot / 2) * Math.sin(angle));
            container.sprites[i].setDrawBounds(new Rect(cx - dot / 2, cy - dot / 2, cx + dot / 2, cy + dot / 2));
        }
    }

    @Override
    public void onAnimate(float fraction) {
        for (int i = 0; i < sprites.length; i++) {
            float f = phase(fraction, i / (float) sprites.length);
            // Each dot reaches full size at 0.4 of its phase, is gone by 0.8 and stays hidden for
            // the rest of the cycle; at fraction 0, dot 6 (phase 0.5) is at scale 0.75.
            sprites[i].scale = pulse(f, 0.4f, 0.8f);
        }
    }
}
