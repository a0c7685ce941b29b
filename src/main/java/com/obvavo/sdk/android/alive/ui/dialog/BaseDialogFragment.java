/*
 * Base for full-screen dialogs whose subclasses supply a layout id and a back-key action. It
 * inflates that layout and blocks dismissal by touching outside. It dims the window behind by
 * getDimAmount and routes the back key through onKey to onBackPressed, followed by dismiss.
 */
package com.obvavo.sdk.android.alive.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.obvavo.sdk.android.alive.ui.R;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public abstract class BaseDialogFragment extends DialogFragment implements DialogInterface.OnKeyListener {
    public abstract void onBackPressed();

    public abstract int getLayoutId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        // Style 1 is DialogFragment.STYLE_NO_TITLE, combined here with the SDK's full-screen
        // theme.
        setStyle(1, R.style.jm_alive_ui_dialog_fullscreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        if (dialog != null){
            dialog.setOnKeyListener(this);
            dialog.setCanceledOnTouchOutside(false);
            //点击空白处不消失
            Window window = dialog.getWindow();
            if (window != null){
                // getDimAmount returns a boxed Float that is unboxed here, so an override that
                // returns null would throw.
                window.setDimAmount(getDimAmount());
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
    }

    public Float getDimAmount() {
        return 0.5F;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        try{
            super.onDismiss(dialogInterface);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            FragmentTransaction fragmentTransaction = manager.beginTransaction();
            fragmentTransaction.add(this, tag);
            // commitAllowingStateLoss lets the dialog be shown even after the host has saved its
            // state, where a plain commit would throw. Any error is caught and printed instead of
            // reaching the caller.
            fragmentTransaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only the back key is consumed, and only while the dialog is cancelable. Returning false
        // for other keys leaves them to the dialog's default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && isCancelable()) { // 捕获手机按键返回事件
            onBackPressed();
            dismiss();
            return true;
        }
        return false;
    }
}
