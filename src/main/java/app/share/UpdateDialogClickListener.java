/*
 * Handles the update dialog's button based on the dialog's downloadState. The other update classes
 * call setState with 1 when a download starts, 2 when it completes and 0 when it fails.
 */
package app.share;

import android.Manifest;
import android.app.Dialog;

import app.model.AppVersion;
import app.ui.base.BaseDialog;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zx.core.code.dialog.AA_UpdateDialog;

public class UpdateDialogClickListener implements BaseDialog.OnDialogClickListener {
    public final UpdateChecker ctx;
    public final AA_UpdateDialog dialog;
    public final AppVersion info;

    public UpdateDialogClickListener(UpdateChecker updateChecker, AA_UpdateDialog version_detail_dialog, AppVersion version_bean) {
        this.ctx = updateChecker;
        this.dialog = version_detail_dialog;
        this.info = version_bean;
    }

    @Override
    public void onClick(Dialog dialog, int which) {
        int state = this.dialog.downloadState;
        // States 0 and 2 request storage permissions and then download; state 2 first resets the
        // progress bar to 0. Any other value, such as 1, does nothing.
        if (state == 0 || state == 2) {
            if (state == 2) {
                this.dialog.setProgress(0);
            }
            new RxPermissions(ctx.activity)
                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(new UpdatePermissionCallback(UpdateDialogClickListener
                            .this));
        }
    }
}
