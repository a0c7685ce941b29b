/*
 * Option listener that closes its dialog, whichever option index was clicked.
 */
package app.share;

import app.tag.ui.OptionDialog;

public final class DismissCallback implements OptionDialog.OptionListener {
    public final OptionDialog dialog;

    public DismissCallback(OptionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onOptionClick(int which) {
        dialog.dismiss();
    }
}
