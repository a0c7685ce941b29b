package com.app.main.core.listener;

import androidx.fragment.app.Fragment;

import com.app.main.core.dialog.TipDialog;

/**
 * Confirm button of the home page's explanation dialog: the user has read it, so it closes.
 */
public class TipDialogListener implements TipDialog.ConfirmListener {
    public final Fragment fragment;
    public final TipDialog dialog;

    public TipDialogListener(Fragment fragment, TipDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {
        dialog.dismiss();
    }
}
