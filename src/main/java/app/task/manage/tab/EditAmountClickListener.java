/*
 * Validates the amount typed into the raise-price input dialog and submits it with the task id
 * through the presenter's applyRefund.
 */
package app.task.manage.tab;

import android.widget.EditText;

import app.model.TaskSummary;
import app.share.AppHelper;
import app.tag.ui.InputDialog;
import app.util2.AppUtils;

import java.math.BigDecimal;

public final class EditAmountClickListener implements InputDialog.ActionListener {
    public final TaskManagerFragment fragment;
    public final InputDialog dialog;
    public final TaskSummary task;

    public EditAmountClickListener(TaskManagerFragment fragment, InputDialog dialog, TaskSummary task) {

        this.fragment = fragment;
        this.dialog = dialog;
        this.task = task;
    }

    @Override
    public void onAction(int type) {
        // Type 2 only dismisses, type 1 validates and submits, and any other type returns with the
        // dialog left open.
        if (type != 2) {
            if (type != 1) {
                return;
            }
            EditText amountEt = dialog.inputEt;
            if (AppHelper.isEmptyText(amountEt)) {
                AppUtils.showToast("请输入金额");
                return;
            }
            // Text that is not a decimal number makes the BigDecimal constructor throw
            // NumberFormatException.
            BigDecimal originPrice = new BigDecimal(amountEt.getText().toString());
            // Amounts under 0.2 keep the dialog open with a toast: 0.1 is rejected, while 0.2 is
            // submitted.
            if (originPrice.floatValue() < 0.2f) {
                AppUtils.showToast("请至少提高0.2元");
                return;
            }
            fragment.presenter.applyRefund("" + task.getTask().getId(), originPrice);
        }
        dialog.dismiss();
    }
}
