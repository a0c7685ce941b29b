/*
 * Handles the choice made in FailedTaskFragment's report confirmation. It dismisses that dialog
 * and, for choice 2, opens an AA_TipOffDialog for the submission's user and id. Once the report
 * dialog closes, it reloads the fragment's current page of 25.
 */
package app.task.mytask;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

import app.model.TaskSubmission2;
import app.tag.ui.OptionDialog;

import com.zx.core.code.dialog.AA_TipOffDialog;

public class TipOffDialogListener implements OptionDialog.OptionListener {
    public final FailedTaskFragment fragment;
    public final OptionDialog dialog;
    public final TaskSubmission2 task;

    public TipOffDialogListener(FailedTaskFragment fragment, OptionDialog dialog, TaskSubmission2 task) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.task = task;
    }

    @Override
    public void onOptionClick(int choice) {
        dialog.dismiss();
        if (choice == 2) {
            // The fragment's context is cast to Activity, so this needs the fragment attached to
            // an Activity. The submission id is passed as text.
            final Dialog dialogX = new AA_TipOffDialog((Activity) fragment.getContext(),
                    1,
                    task.getUserId(), "" + task.getId());
            dialogX.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    fragment.requestPage(25, fragment.pageIndex);
                }
            });
            dialogX.show();
        }
    }
}
