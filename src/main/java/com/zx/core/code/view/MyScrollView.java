/*
 * Scroll view that, once a listener is set, fades a title bar's red background in as the content
 * scrolls down.
 */
package com.zx.core.code.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ScrollView;

import app.util2.AppUtils;

import com.zx.core.code.activity.TaskDetailsActivity.TitleScrollListener;

public class MyScrollView extends ScrollView {
    public OnScrollListener listener;

    public interface OnScrollListener {

    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.listener = listener;
    }


    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            int scrollY = getScrollY();
            // The listener must be a TitleScrollListener; any other implementation makes this cast
            // throw.
            TitleScrollListener titleScrollListener = (TitleScrollListener) listener;
            // 标题栏背景透明度随滚动距离变化
            int alpha = (int) (scrollY * (AppUtils.getOneDpPx() * 50 / 254.0F));
            // With one dp at 2 px the factor is 100/254. Scrolling 300 px gives alpha 118, and 700
            // px gives 275, which is clamped to 255.
            if (alpha > 254.0F) {
                alpha = 255;
            } else if (alpha <= 0) {
                alpha = 0;
            }
            titleScrollListener.activity.title_layout.setBackgroundColor(Color.argb(alpha, 255, 64, 64));
        }
    }
}
