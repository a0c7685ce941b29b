/*
 * Plain information dialog showing the dialog_info layout that closes when touched outside.
 */
package com.zx.core.code.dialog;

import com.fenberel.android.kuaibang.R;
import android.app.Activity;

import app.ui.base.BaseDialog;

public class AA_InfoDialog extends BaseDialog {

    public AA_InfoDialog(Activity activity) {
        super(activity);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dialog_info;
    }

    @Override
    public void init() {
        setCanceledOnTouchOutside(true);//点击周围窗口可关闭

    }

}
