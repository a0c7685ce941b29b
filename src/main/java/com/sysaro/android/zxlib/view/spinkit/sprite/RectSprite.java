/*
 * Fills drawBounds exactly, so its size and position come entirely from the bounds a container
 * assigns.
 */
package com.sysaro.android.zxlib.view.spinkit.sprite;

import android.graphics.Canvas;
import android.graphics.Paint;

/** 实心矩形 */
public class RectSprite extends ShapeSprite {
    @Override
    public void drawShape(Canvas canvas, Paint paint) {
        if (drawBounds != null) {
            canvas.drawRect(drawBounds, paint);
        }
    }
}
