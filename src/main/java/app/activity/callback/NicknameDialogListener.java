/*
 * Closes the dialog and opens ModifyActivity with the extra "target" set to the nickname label,
 * expecting a result back.
 */
package app.activity.callback;

import android.app.Dialog;
import android.content.Intent;

import app.ui.base.BaseDialog;

import com.zx.core.code.activity.ModifyActivity;
import com.zx.core.code.activity.SettingInfoActivity;

public class NicknameDialogListener implements BaseDialog.OnDialogClickListener {
    public final SettingInfoActivity activity;

    public NicknameDialogListener(SettingInfoActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onClick(Dialog dialog, int i) {
        dialog.dismiss();
        Intent intent = new Intent(this.activity, ModifyActivity.class);
        intent.putExtra("target", "昵称");
        // Request code 8002 is what the settings activity receives in onActivityResult when the
        // edit screen returns.
        this.activity.startActivityForResult(intent, 8002);
    }
}
