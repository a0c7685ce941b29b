/*
 * Holds one static long-press action, which PreviewActivity reads at the moment of each long
 * press.
 */
package com.sysaro.android.zxlib.view.preview.core;

import com.sysaro.android.zxlib.view.preview.callback.PreviewCache;

/**
 * 预览的全局设置：打开 PreviewActivity 前设置（或清空）本次预览的图片操作。
 */
public final class PreviewManager {

    /** 本次预览中长按图片时的操作；null 表示长按无操作 */
    public static PreviewCache cache;

    private PreviewManager() {
    }
}
