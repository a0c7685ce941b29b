/*
 * Whatever option was chosen, closes the dialog and finishes each non-null activity held in
 * AppUtils.activityStack. It then clears the stack and ends the process with exit code 0.
 */
package app.activity.callback;

import app.tag.ui.OptionDialog;
import app.util2.AppUtils;

public final class ExitAppCallback implements OptionDialog.OptionListener {
    public final OptionDialog dialog;

    public ExitAppCallback(OptionDialog optionDialog) {
        this.dialog = optionDialog;
    }

    @Override
    public final void onOptionClick(int i) {
        this.dialog.dismiss();
        // finish every open activity, then end the process
        synchronized (AppUtils.class) {
            int size = AppUtils.activityStack.size();
            for (int index = 0; index < size; index++) {
                if (AppUtils.activityStack.get(index) != null) {
                    AppUtils.activityStack.get(index).finish();
                }
            }
            AppUtils.activityStack.clear();
        }
        System.exit(0);
    }
}
