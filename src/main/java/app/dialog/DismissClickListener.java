/*
 * Closes the given red-packet dialog on click, without the status-bar reset that
 * ButtonClickListener does for action 0.
 */
package app.dialog;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {

    public final RedPacketDialog dialog;

    public DismissClickListener(RedPacketDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
