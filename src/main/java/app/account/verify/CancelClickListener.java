/*
 * Handles a dialog button on the logout-code screen: it closes the dialog, then logs out and opens
 * the main screen.
 */
package app.account.verify;

import android.content.DialogInterface;

import app.util2.AppUtils;

import com.zx.core.code.v2.activity.LogoutCodeActivity;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    public final LogoutCodeActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
        AppUtils.logoutAndOpenMain(this.activity);
    }

    public CancelClickListener(LogoutCodeActivity logoutCodeActivity) {
        this.activity = logoutCodeActivity;
    }
}
