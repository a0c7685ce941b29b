/*
 * Defines a single preview action, which receives the showing activity and the info of the image
 * that was long-pressed.
 */
package com.sysaro.android.zxlib.view.preview.callback;

import android.app.Activity;

import com.sysaro.android.zxlib.view.preview.enitity.IPreviewInfo;

/**
 * 预览界面里对当前图片的操作（长按时回调），由打开预览的一方经 PreviewManager 设置。
 */
public interface PreviewCache {
    void onPreviewAction(Activity activity, IPreviewInfo iPreviewInfo);
}
