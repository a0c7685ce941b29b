/*
 * Shows task rows in the task_item layout with a name, a bracketed money amount and a cancel
 * button. Each cancel tap goes through CancelClickListener to the adapter's listener. The base
 * adapter inflates rows from getItemLayoutId and wraps them with createViewHolder.
 */
package app.adapter.listener;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zx.core.R;

import app.text.MsgUtils;
import app.model.TaskSummary;
import app.ui.base.BaseRecyclerAdapter;

public class TaskAdapter extends BaseRecyclerAdapter {
    public TaskAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.task_item;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View itemView) {
        return new TaskViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TaskViewHolder taskHolder = (TaskViewHolder) holder;
        // Name and money come from the adapter's item field cast to TaskSummary, not from
        // data.get(position).
        taskHolder.name.setText(((TaskSummary) item).getTask().getName());
        // The amount is wrapped in full-width brackets with the unit; for example, money 5 becomes
        // "（5元）".
        taskHolder.money.setText(MsgUtils.startBuilder("（")
                .append(((TaskSummary) item).getTask().getMoney())
                .append("元）")
                .toString());
        // The listener keeps only the position, and CancelClickListener looks up the matching data
        // entry when the click happens.
        taskHolder.cancelButton.setOnClickListener(new CancelClickListener(this, position));
    }

    public class TaskViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView money;
        public TextView cancelButton;

        public TaskViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.task_name);
            money = itemView.findViewById(R.id.task_money);
            TextView depict = itemView.findViewById(R.id.touti_depict);
            TextView state = itemView.findViewById(R.id.touti_title);
            cancelButton = itemView.findViewById(R.id.task_cancel_button);
        }
    }
}
