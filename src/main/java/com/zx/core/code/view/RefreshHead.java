/*
 * Material pull-to-refresh header whose spinner uses three theme colours, read from resources at
 * construction.
 */
package com.zx.core.code.view;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.header.MaterialHeader;
import com.tencent.qcloud.tim.uikit.R;

public class RefreshHead extends MaterialHeader {

    public RefreshHead(Context context, AttributeSet attrs) {
        super(context, attrs);
        int[] colors = {getResources().getColor(R.color.colorPrimary),
                getResources().getColor(R.color.colorPrimaryDark),
                getResources().getColor(R.color.btn_text_theme)};
        // The order of the array is the order in which the spinner cycles through the colours.
        setColorSchemeColors(colors);
    }
}
