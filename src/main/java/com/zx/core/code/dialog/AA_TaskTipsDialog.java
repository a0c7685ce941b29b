/*
 * Shows task tips with a button that opens a web page and a button that closes the dialog. On
 * every dismissal it saves whether the tips should be shown again, based on the checkbox.
 */
package com.zx.core.code.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.share.AppHelper;
import app.ui.base.BaseDialog;
import app.util2.AppUtils;

import com.sysaro.android.zxlib.base.BaseApplication;
import com.sysaro.android.zxlib.view.checkbox.SmoothCheckBox;
import com.king.zxing.R;

public class AA_TaskTipsDialog extends BaseDialog implements DialogInterface.OnDismissListener{


    @BindView(R.id.button1)
    public TextView button1;
    @BindView(R.id.button2)
    public TextView button2;
    @BindView(R.id.checkbox)
    public SmoothCheckBox checkbox;


    public AA_TaskTipsDialog(Activity activity) {
        super(activity);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dialog_task_tips;
    }

    @Override
    public void init() {
        // The dialog listens for its own dismissal, so the preference is saved whether it closes
        // by button or any other way.
        setOnDismissListener(this);
    }


    @OnClick({R.id.button1,R.id.button2})
    public void onClick(View view){
        if(view== button1){
            // Opens the page in a web view and leaves the dialog open.
            AppHelper.openWebView(getContext(),"http://www.tasksite.example:81/user_need_know.html","新人须知");
        }

        if(view== button2){
            dismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

        // A checked box means "don't show again", so it stores false. An unchecked box stores true
        // under SP_USER_TASK_TIPS.
        boolean showTips = !checkbox.isChecked();
        AppUtils.putPreference(BaseApplication.instance,"SP_USER_TASK_TIPS",showTips);
    }
}
