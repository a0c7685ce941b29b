/*
 * Acts on the answer to a remove-step confirmation. Option 2 deletes the step at the holder's
 * position, updates the sort and notifies the removal; any other option redraws that row. The
 * picker helper is dismissed either way.
 */
package app.publishtask;

import androidx.recyclerview.widget.RecyclerView;

import app.tag.ui.OptionDialog;

import com.zx.core.code.activity.publishtask.StepSettingActivity;

public class StepRemoveConfirmListener implements OptionDialog.OptionListener {

    public final RecyclerView.ViewHolder holder;

    public final StepSettingActivity activity;

    public StepRemoveConfirmListener(StepSettingActivity stepSettingActivity, RecyclerView.ViewHolder viewHolder) {
        this.activity = stepSettingActivity;
        this.holder = viewHolder;
    }

    @Override
    public void onOptionClick(int option) {
        if (option == 2) {
            // The step leaves the list before updateSort runs and before the adapter is told of
            // the removal, so both see the shortened list.
            activity.steps.remove(holder.getAdapterPosition());
            activity.updateSort();
            activity.stepAdapter.notifyItemRemoved(holder.getAdapterPosition());
        } else {
            activity.stepAdapter.notifyItemChanged(holder.getAdapterPosition());
        }
        activity.pickerHelper.dismiss();
    }
}
