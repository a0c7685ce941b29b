/*
 * Option listener that dismisses the given dialog on any option; the activity argument is accepted
 * but not stored.
 */
package app.activity.callback;

import app.tag.ui.OptionDialog;

import com.zx.core.code.activity.WithdrawalActivity;

public class DismissListener implements OptionDialog.OptionListener {
    public final OptionDialog dialog;

    public DismissListener(WithdrawalActivity activity, OptionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onOptionClick(int which) {
        dialog.dismiss();
    }
}
