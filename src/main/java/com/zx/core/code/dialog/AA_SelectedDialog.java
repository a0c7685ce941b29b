package com.zx.core.code.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.ui.base.BaseDialog;

/**
 * A bottom sheet whose three buttons report to onClickListener as 1 scan, 2 save and 3 cancel.
 */
public class AA_SelectedDialog extends BaseDialog {

    @BindView(2131297543)
    public TextView scan;
    @BindView(2131297535)
    public TextView save;
    @BindView(2131296491)
    public TextView cancel;

    public AA_SelectedDialog(Activity activity) {
        super(activity);
    }


    @Override
    public int getContentLayoutId() {
        return 2131493101;
    }

    @Override
    public void init() {
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        final  Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams wmlp = window.getAttributes();
        // -1 is MATCH_PARENT, so the sheet spans the full screen width.
        wmlp.width = -1;

        window.setAttributes(wmlp);
    }

    @OnClick({2131297543, 2131297535, 2131296491})
    public void onClick(View view){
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
