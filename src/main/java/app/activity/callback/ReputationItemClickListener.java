/*
 * Handles item clicks in the reputation pop menu. The row position chooses which screen to open,
 * and the popup is dismissed after any tap.
 */
package app.activity.callback;

import android.view.View;
import android.widget.AdapterView;

import app.util2.AppUtils;
import app.widget.PopMenuDialog;

import com.zx.core.code.activity.ReputationActivity;
import com.zx.core.code.activity.ReputationDetailedActivity;
import com.zx.core.code.activity.rule.RuleReputationActivity;

public class ReputationItemClickListener implements AdapterView.OnItemClickListener {
    public final ReputationActivity activity;
    public final PopMenuDialog dialog;

    public ReputationItemClickListener(ReputationActivity activity2, PopMenuDialog popMenuDialog) {
        this.activity = activity2;
        this.dialog = popMenuDialog;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // Position 0 opens RuleReputationActivity and position 1 opens ReputationDetailedActivity.
        // Any other position opens nothing but still closes the popup.
        if (i != 0) {
            if (i == 1) {
                AppUtils.startActivity(this.activity, ReputationDetailedActivity.class);
            }
        } else {
            AppUtils.startActivity(this.activity, RuleReputationActivity.class);
        }
        this.dialog.popupWindow.dismiss();
    }
}
