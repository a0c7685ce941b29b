package com.zx.core.code.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import app.ui.base.BaseDialog;

import com.fenberel.android.kuaibang.R;

/**
 * Notice with a title, a message and one button that closes it. Callers fill title_tv and
 * content_tv (or call setContent) before show().
 */
public class InfoDialog extends BaseDialog {

    // No initializers: init() runs from the BaseDialog constructor and sets these first.
    public TextView title_tv;
    public TextView content_tv;
    public TextView confirm_tv;

    public InfoDialog(Activity activity) {
        super(activity);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dialog_info_notice;
    }

    @Override
    public void init() {
        title_tv = findViewById(R.id.title_tv);
        content_tv = findViewById(R.id.content_tv);
        confirm_tv = findViewById(R.id.confirm_tv);
        confirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setCanceledOnTouchOutside(true);
    }

    public void setContent(CharSequence content) {
        content_tv.setText(content);
    }
}
