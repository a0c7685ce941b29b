/*
 * Fills the largest circle centred in drawBounds, so 40×30 bounds give a radius of 15 at the
 * centre.
 */
package com.sysaro.android.zxlib.view.spinkit.sprite;

import android.graphics.Canvas;
import android.graphics.Paint;

/** 实心圆 */
public class CircleSprite extends ShapeSprite {
    @Override
    public void drawShape(Canvas canvas, Paint paint) {
        if (drawBounds != null) {
            float radius = Math.min(drawBounds.width(), drawBounds.height()) / 2f;
            canvas.drawCircle(drawBounds.exactCenterX(), drawBounds.exactCenterY(), radius, paint);
        }
    }
}
