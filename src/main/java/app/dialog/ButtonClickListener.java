/*
 * Dispatches clicks on the red-packet dialog's main button by an action code fixed at
 * construction: code 0 closes the dialog and resets the status bar, while codes 1 and 2 ask the
 * dialog's presenter to load an amount.
 */
package app.dialog;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import app.util2.AppUtils;

public final class ButtonClickListener implements View.OnClickListener {

    public final int action;
    public final Object owner;

    public ButtonClickListener(int action, Object owner) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                ((RedPacketDialog) owner).dismiss();
                Activity activity = ((RedPacketDialog) owner).activity;
                Window window = activity.getWindow();
                AppUtils.setStatusBar(activity, window.getDecorView(), 0);
                return;
            case 1:
                ((RedPacketDialog) owner).presenterLazy.getValue().loadAmount();
                return;
            case 2:
                ((RedPacketDialog) owner).presenterLazy.getValue().loadAmount();
                return;
            default:
                // Any code other than 0, 1 or 2 ends here, and throwing null raises a
                // NullPointerException.
                throw null;
        }
    }
}
