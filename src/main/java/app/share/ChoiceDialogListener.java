package app.share;

import app.net.callback.ResultListener;
import app.tag.ui.OptionDialog;

/**
 * Button listener of the ban notice dialog: closes the dialog, then runs the confirm callback for
 * the left button (1) or the cancel callback for the right button (2).
 */
public final class ChoiceDialogListener implements OptionDialog.OptionListener {

    public final ResultListener<Object> callSure;

    public final ResultListener<Object> callCancel;

    public final OptionDialog dialog;

    public ChoiceDialogListener(ResultListener<Object> callSure, ResultListener<Object> callCancel, OptionDialog dialog) {
        this.callSure = callSure;
        this.callCancel = callCancel;
        this.dialog = dialog;
    }

    @Override
    public void onOptionClick(int option) {
        dialog.dismiss();
        if (option == 1) {
            callSure.onResult(null);
        } else if (option == 2) {
            callCancel.onResult(null);
        }
    }
}
