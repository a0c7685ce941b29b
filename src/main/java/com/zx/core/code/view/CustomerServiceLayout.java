package com.zx.core.code.view;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

/**
 * The chat layout of the online support screen (f_cus_ser_chat). It is the ordinary chat layout;
 * AA_CustomerServiceFragment sets the fixed support conversation and turns off file and video
 * sending.
 */
public class CustomerServiceLayout extends ChatLayout {
    public CustomerServiceLayout(Context context) {
        super(context);
    }

    public CustomerServiceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomerServiceLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
