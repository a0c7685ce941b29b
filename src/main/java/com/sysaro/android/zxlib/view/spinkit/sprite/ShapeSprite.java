/*
 * Base for single-colour shapes: on each frame it loads color and alpha into one anti-aliased
 * paint and hands that paint to drawShape.
 */
package com.sysaro.android.zxlib.view.spinkit.sprite;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * 纯色图形：按 color 与 alpha 填充 drawBounds 内的形状。
 */
public abstract class ShapeSprite extends Sprite {

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ShapeSprite() {
        color = 0xFFFFFFFF;
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void drawSelf(Canvas canvas) {
        paint.setColor(color);
        // setAlpha overrides the alpha that setColor set, so the two are multiplied; sprite alpha
        // 128 with colour alpha 128 gives 64.
        paint.setAlpha(alpha * android.graphics.Color.alpha(color) / 255);
        drawShape(canvas, paint);
    }

    public abstract void drawShape(Canvas canvas, Paint paint);
}
