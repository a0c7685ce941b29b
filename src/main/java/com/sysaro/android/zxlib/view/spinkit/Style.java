/*
 * Names fifteen loading animations as plain constants; reordering them changes each constant's
 * ordinal, so add new ones at the end.
 */
package com.sysaro.android.zxlib.view.spinkit;

/**
 * 加载动画的样式，顺序与 AppUtils.createSprite 中按序号创建的 Sprite 一致。
 */
public enum Style {
    ROTATING_PLANE,
    DOUBLE_BOUNCE,
    WAVE,
    WANDERING_CUBES,
    PULSE,
    CHASING_DOTS,
    THREE_BOUNCE,
    CIRCLE,
    CUBE_GRID,
    FADING_CIRCLE,
    FOLDING_CUBE,
    ROTATING_CIRCLE,
    MULTIPLE_PULSE,
    PULSE_RING,
    MULTIPLE_PULSE_RING
}
