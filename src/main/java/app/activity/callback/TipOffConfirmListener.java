/*
 * Confirm handler on the task check screen: every option dismisses the dialog. Option 2 opens a
 * tip-off dialog for the current item's task order, passing its user ID and its ID as a string.
 */
package app.activity.callback;

import app.tag.ui.OptionDialog;
import com.zx.core.code.activity.TaskCheckActivity;
import com.zx.core.code.dialog.AA_TipOffDialog;

public class TipOffConfirmListener implements OptionDialog.OptionListener {
    public final TaskCheckActivity activity;
    public final OptionDialog dialog;

    public TipOffConfirmListener(TaskCheckActivity activity, OptionDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onOptionClick(int which) {
        dialog.dismiss();
        if (which == 2) {
            // currentIndex must point into items, or get throws after the dialog is already
            // dismissed.
            Integer userId = activity.items.get(activity.currentIndex).getTaskOrder().getUserId();
            String id = activity.items.get(activity.currentIndex).getTaskOrder().getId() + "";
            new AA_TipOffDialog(activity, 2, userId, id).show();
        }
    }
}
