/*
 * Strokes a ring inside drawBounds, with a stroke width of one twelfth of the smaller side.
 */
package com.sysaro.android.zxlib.view.spinkit.sprite;

import android.graphics.Canvas;
import android.graphics.Paint;

/** 圆环 */
public class RingSprite extends ShapeSprite {
    @Override
    public void drawShape(Canvas canvas, Paint paint) {
        if (drawBounds != null) {
            paint.setStyle(Paint.Style.STROKE);
            float size = Math.min(drawBounds.width(), drawBounds.height());
            paint.setStrokeWidth(size / 12f);
            // The radius is pulled in by half the stroke so the ring's outer edge meets the
            // bounds; size 120 gives stroke 10 and radius 55.
            canvas.drawCircle(drawBounds.exactCenterX(), drawBounds.exactCenterY(), size / 2f - size / 24f, paint);
        }
    }
}
