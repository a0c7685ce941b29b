package com.sysaro.android.zxlib.view.nine;

import android.widget.ImageView;

import java.util.List;

/**
 * 九宫格中某张图片被点击。
 */
public interface OnItemImageClickListener<T> {
    /**
     * @param imageView 被点击的格子
     * @param index     被点击图片的位置
     * @param list      九宫格当前的全部数据
     */
    void onItemImageClick(ImageView imageView, int index, List<T> list);
}
