/*
 * A circle in a square draw area flips around the X axis in the first half of a 1200 ms cycle and
 * around the Y axis in the second half.
 */
package com.sysaro.android.zxlib.view.spinkit.style;

import android.graphics.Rect;

import com.sysaro.android.zxlib.view.spinkit.sprite.CircleSprite;

/** 圆先绕 X 轴、再绕 Y 轴翻转半圈 */
public class RotatingCircle extends CircleSprite {

    public RotatingCircle() {
        duration = 1200;
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        setDrawBounds(clipSquare(bounds));
    }

    @Override
    public void onAnimate(float fraction) {
        // Each half maps to 0..-180 degrees: fraction 0.25 gives rotateX -90, and 0.75 holds
        // rotateX at -180 with rotateY -90.
        if (fraction < 0.5f) {
            rotateX = -180f * fraction * 2f;
            rotateY = 0f;
        } else {
            rotateX = -180f;
            rotateY = -180f * (fraction - 0.5f) * 2f;
        }
    }
}
