/*
 * Keeps the parent's three-sprite timing, square layout and scale/alpha animation, and only swaps
 * the circles for rings.
 */
package com.sysaro.android.zxlib.view.spinkit.style;

import com.sysaro.android.zxlib.view.spinkit.sprite.RingSprite;
import com.sysaro.android.zxlib.view.spinkit.sprite.Sprite;

/** 三个依次扩散淡出的圆环 */
public class MultiplePulseRing extends MultiplePulse {

    @Override
    public Sprite[] onCreateChild() {
        return new Sprite[]{new RingSprite(), new RingSprite(), new RingSprite()};
    }
}
