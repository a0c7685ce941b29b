/*
 * A dialog pinned to the bottom of the screen with three options: scan, save and cancel. Each tap
 * is reported to the base class's listener as a numeric code.
 */
package com.zx.core.code.dialog;

import com.fenberel.android.kuaibang.R;
import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.ui.base.BaseDialog;

public class AA_SelectedDialog extends BaseDialog {

    @BindView(R.id.scan)
    public TextView scan;
    @BindView(R.id.save)
    public TextView save;
    @BindView(R.id.cancel)
    public TextView cancel;

    public AA_SelectedDialog(Activity activity) {
        super(activity);
    }


    @Override
    public int getContentLayoutId() {
        return R.layout.dialog_selected;
    }

    @Override
    public void init() {
        // Both the back key and a tap outside close the dialog.
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        final  Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams wmlp = window.getAttributes();
        // -1 is WindowManager.LayoutParams.MATCH_PARENT, so the dialog spans the full screen
        // width.
        wmlp.width = -1;

        window.setAttributes(wmlp);
    }

    @OnClick({R.id.scan, R.id.save, R.id.cancel})
    public void onClick(View view){
        // The codes are 1 for scan, 2 for save and 3 for cancel. With no listener set, a tap does
        // nothing, and this method itself never dismisses the dialog.
        if(view==scan)
            if(null!=onClickListener)
                onClickListener.onClick(this,1);
        if(view==save)
            if(null!=onClickListener)
                onClickListener.onClick(this,2);
        if(view==cancel)
            if(null!=onClickListener)
                onClickListener.onClick(this,3);
    }
}
