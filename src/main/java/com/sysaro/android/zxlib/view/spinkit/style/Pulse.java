/*
 * A single circle fitted to the square of its bounds grows from nothing to full size while its
 * alpha falls from 255 to 0, once per 1000 ms cycle.
 */
package com.sysaro.android.zxlib.view.spinkit.style;

import android.graphics.Rect;

import com.sysaro.android.zxlib.view.spinkit.sprite.CircleSprite;

/** 圆由小变大并淡出 */
public class Pulse extends CircleSprite {

    public Pulse() {
        duration = 1000;
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        setDrawBounds(clipSquare(bounds));
    }

    @Override
    public void onAnimate(float fraction) {
        scale = fraction;
        alpha = (int) (255 * (1f - fraction));
    }
}
