/*
 * Lets the user choose how an item is shown in a grid cell and, optionally, what kind of ImageView
 * a cell uses.
 */
package com.sysaro.android.zxlib.view.nine;

import android.content.Context;
import android.widget.ImageView;

/**
 * 九宫格图片的加载方式：由使用者决定如何把一条数据显示到格子里的 ImageView 上。
 */
public abstract class NineGridImageAdapter<T> {

    /** 把 t 显示到 imageView 上 */
    public abstract void displayImage(Context context, ImageView imageView, T t);

    /** 生成一个格子用的 ImageView */
    public ImageView generateImageView(Context context) {
        ImageView imageView = new ImageView(context);
        // The default cell crops the image to fill its square without distortion.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
