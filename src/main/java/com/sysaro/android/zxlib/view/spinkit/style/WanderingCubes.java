/*
 * Two small squares start in the same top-left cell and are moved only by translation around the
 * outline of a square, half a lap apart. Each gains a quarter turn per side. Either scale branch
 * gives 1 at a corner and 0.5 halfway along a side.
 */
package com.sysaro.android.zxlib.view.spinkit.style;

import android.graphics.Rect;

import com.sysaro.android.zxlib.view.spinkit.sprite.RectSprite;
import com.sysaro.android.zxlib.view.spinkit.sprite.Sprite;
import com.sysaro.android.zxlib.view.spinkit.sprite.SpriteContainer;

/** 两个小方块沿正方形四边追逐，边走边转、在角上缩小 */
public class WanderingCubes extends SpriteContainer {

    public WanderingCubes() {
        duration = 1800;
    }

    @Override
    public Sprite[] onCreateChild() {
        return new Sprite[]{new RectSprite(), new RectSprite()};
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        Rect square = clipSquare(bounds);
        int size = square.width() / 4;
        for (Sprite sprite : sprites) {
            // Both sprites get the same quarter-size cell at the square's top-left corner, and
            // onAnimate moves them from there.
            sprite.setDrawBounds(new Rect(square.left, square.top, square.left + size, square.top + size));
        }
    }

    @Override
    public void onAnimate(float fraction) {
        Rect bounds = getBounds();
        // The travel is 0.75 of the shorter side, divided by the width (travelY by the height),
        // and max(1, …) avoids a divide by zero on empty bounds. For example, 400×200 bounds give
        // travel 0.375 and travelY 0.75.
        float travel = 0.75f * Math.min(bounds.width(), bounds.height()) / Math.max(1, bounds.width());
        float travelY = 0.75f * Math.min(bounds.width(), bounds.height()) / Math.max(1, bounds.height());
        for (int i = 0; i < sprites.length; i++) {
            float f = phase(fraction, i / 2f);
            // f*4 picks one of four sides and t is the progress along it: f = 0.6 gives side 2, t
            // = 0.4, x = 0.6, y = 1. The % 4 maps f = 1 back to side 0.
            int side = (int) (f * 4) % 4;
            float t = f * 4 - (int) (f * 4);
            float x;
            float y;
            switch (side) {
                case 0: x = t; y = 0; break;
                case 1: x = 1; y = t; break;
                case 2: x = 1 - t; y = 1; break;
                default: x = 0; y = 1 - t; break;
            }
            Sprite sprite = sprites[i];
            sprite.translateX = x * travel;
            sprite.translateY = y * travelY;
            // Rotation adds -90 degrees per side and reaches -360 after a full lap.
            sprite.rotate = -90f * (f * 4);
            sprite.scale = side % 2 == 0 ? 1f - 0.5f * (float) Math.sin(Math.PI * t) : 0.5f + 0.5f * (1 - (float) Math.sin(Math.PI * t));
        }
    }
}
