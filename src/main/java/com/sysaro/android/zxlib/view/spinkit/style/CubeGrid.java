/*
 * Nine squares in a 3×3 grid shrink to nothing and back in waves along the diagonals.
 */
package com.sysaro.android.zxlib.view.spinkit.style;

import android.graphics.Rect;

import com.sysaro.android.zxlib.view.spinkit.sprite.RectSprite;
import com.sysaro.android.zxlib.view.spinkit.sprite.Sprite;
import com.sysaro.android.zxlib.view.spinkit.sprite.SpriteContainer;

/** 3×3 方块按对角线依次缩小再恢复 */
public class CubeGrid extends SpriteContainer {

    public CubeGrid() {
        duration = 1300;
    }

    @Override
    public Sprite[] onCreateChild() {
        Sprite[] cubes = new Sprite[9];
        for (int i = 0; i < cubes.length; i++) {
            cubes[i] = new RectSprite();
        }
        return cubes;
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        Rect square = clipSquare(bounds);
        // Cells are integer thirds: a 100 px square gives 33 px cells and leaves one pixel unused
        // at the right and bottom, and sprite i sits at column i%3, row i/3.
        int size = square.width() / 3;
        for (int i = 0; i < sprites.length; i++) {
            int l = square.left + i % 3 * size;
            int t = square.top + i / 3 * size;
            sprites[i].setDrawBounds(new Rect(l, t, l + size, t + size));
        }
    }

    @Override
    public void onAnimate(float fraction) {
        for (int i = 0; i < sprites.length; i++) {
            // 对角线序号 0..4，每条相差 100ms
            int diagonal = i % 3 + i / 3;
            // With a duration of 1300, the last diagonal starts 400/1300 ≈ 0.31 of a cycle late;
            // each cube is gone at 0.35 of its phase and full again by 0.7.
            float f = phase(fraction, diagonal * 100f / duration);
            sprites[i].scale = 1f - pulse(f, 0.35f, 0.7f);
        }
    }
}
