package app.activity.callback;

import android.app.Dialog;

import app.share.AppHelper;
import app.ui.base.BaseDialog;

import com.zx.core.code.activity.SettingInfoActivity;

/**
 * Avatar rules dialog closed: the picker opens for one image. The activity's onActivityResult
 * takes it under request code 8001 and uploads it.
 */
public class AvatarPickListener implements BaseDialog.OnDialogClickListener {
    public final SettingInfoActivity activity;

    public AvatarPickListener(SettingInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(Dialog dialog, int which) {
        dialog.dismiss();
        AppHelper.openPictureSelector(activity, 1).forResult(8001);
    }
}
