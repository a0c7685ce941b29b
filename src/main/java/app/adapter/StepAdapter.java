/*
 * Lists draft task steps, showing each step's title and its 1-based number. Tapping a row runs a
 * StepClickListener, which hands the step to the dialog owned by whatever listener2 is set to.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenberel.android.kuaibang.R;

import app.model.TaskStep;
import app.ui.base.BaseRecyclerAdapter;

public class StepAdapter extends BaseRecyclerAdapter {

    public StepAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_task_draft_step;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View v) {
        return new StepHolder(v);
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int index) {
        final StepHolder viewHolder = (StepHolder) holder;

        // Any exception during binding is swallowed, leaving the row as it was.
        try {
            TaskStep item = (TaskStep) data.get(index);
            viewHolder.titleTv.setText(((TaskStep) data.get(index)).getTitle());
            // Index 0 is shown as "1", so numbering starts at one.
            viewHolder.indexTv.setText((index+1)+"");
            viewHolder.itemView.setOnClickListener(new StepClickListener(this, item));
        } catch (Exception e) {

        }
    }

    public class StepHolder extends RecyclerView.ViewHolder {
        public TextView titleTv;
        public TextView indexTv;

        public StepHolder(View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.step_title_tv);
            indexTv = itemView.findViewById(R.id.count_tv);
        }
    }

    /**
     * This interface declares no methods. StepClickListener casts the object stored in listener2
     * to StepSettingActivity.
     */
    public interface StepListener {
    }

    /**
     * This field stays null until it is assigned from outside, and while it is null, step taps do
     * nothing.
     */
    public StepListener listener2;

}
