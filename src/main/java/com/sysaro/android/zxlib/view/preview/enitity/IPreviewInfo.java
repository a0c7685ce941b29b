package com.sysaro.android.zxlib.view.preview.enitity;

import android.os.Parcelable;

/**
 * 预览界面中一张图片的信息：图片地址与它在原界面中的位置。
 */
public interface IPreviewInfo extends Parcelable {
    /** 图片地址 */
    String getUrl();
}
