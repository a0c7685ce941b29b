/*
 * Binds TaskSummary rows showing task name, money, a reason line and edit, delete and
 * pending-audit buttons. Which buttons show and whether the reason appears depends on the ordinal
 * of the task's TaskState, with ordinals 6 and 7 handled. Each bind attaches new listeners holding
 * the adapter and position; the check and delete ones report clicks to the adapter's child-click
 * listener with data.get(position).
 */
package app.adapter.listener;

import com.fenberel.android.kuaibang.R;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.TaskSummary;
import app.task.status.TaskState;
import app.ui.base.BaseRecyclerAdapter;
import app.text.MsgUtils;

public class TaskRejectAdapter extends BaseRecyclerAdapter {
    public TaskRejectAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_task_reject;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new TaskRejectHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TaskRejectHolder h = (TaskRejectHolder) holder;
        // Row values come from the inherited item field cast to TaskSummary.
        h.titleTv.setText(((TaskSummary) item).getTask().getName());
        String rejectReason = ((TaskSummary) item).getTask().getRemark();
        // A null or empty remark is shown as an empty string.
        if (TextUtils.isEmpty(rejectReason)) {
            rejectReason = "";
        }
        // Hidden before the switch so a reused holder that showed a reason under ordinal 7 does
        // not keep it visible.
        h.reasonTv.setVisibility(View.GONE);
        h.reasonTv.setText(rejectReason);
        h.moneyTv.setText(MsgUtils.newBuilder("（").append(((TaskSummary) item).getTask().getMoney()).append("元）").toString());
        // the layout depends on the state's position within TaskState
        switch (TaskState.getState(((TaskSummary) item).getTask().getState()).ordinal()) {
            // Ordinal 6: edit and delete are offered and the pending-audit button is INVISIBLE,
            // keeping its space, though its count text and gray background are still set.
            case 6:
                h.editBtn.setVisibility(View.VISIBLE);
                h.deleteBtn.setVisibility(View.VISIBLE);
                h.waitAuditBtn.setVisibility(View.INVISIBLE);
                h.waitAuditBtn.setText(MsgUtils.newBuilder("待审核(").append(((TaskSummary) item).getWaitAuditCount()).append(")").toString());
                h.waitAuditBtn.setBackgroundResource(R.drawable.bg_btn_gray);
                break;
            // Ordinal 7: the reject reason replaces the remark and is shown, edit and delete are
            // removed from the layout, and the pending-audit button shows the waiting count on a
            // gray background.
            case 7:
                h.reasonTv.setText(((TaskSummary) item).getTask().getRejectReason());
                h.reasonTv.setVisibility(View.VISIBLE);
                h.waitAuditBtn.setBackgroundResource(R.drawable.bg_btn_gray);
                h.editBtn.setVisibility(View.GONE);
                h.deleteBtn.setVisibility(View.GONE);
                rejectReason = ((TaskSummary) item).getTask().getRejectReason();
                if (TextUtils.isEmpty(rejectReason)) {
                    rejectReason = "";
                }
                h.waitAuditBtn.setText(MsgUtils.newBuilder("待审核(").append(((TaskSummary) item).getWaitAuditCount()).append(")").toString());
                h.reasonTv.setText(rejectReason);
                break;
        }
        h.waitAuditBtn.setOnClickListener(new CheckClickListener2(this, position));
        h.editBtn.setOnClickListener(new EditClickListener(this, position));
        h.deleteBtn.setOnClickListener(new DeleteClickListener(this, position));
    }

    /**
     * Maps layout ids to fields: the pending-audit button is state_tv and the reason line is
     * depict_tv.
     */
    public class TaskRejectHolder extends RecyclerView.ViewHolder {

        public TextView titleTv, moneyTv, reasonTv, waitAuditBtn, editBtn, deleteBtn;

        public TaskRejectHolder(View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.name_tv);
            moneyTv = itemView.findViewById(R.id.money_tv);
            reasonTv = itemView.findViewById(R.id.depict_tv);
            waitAuditBtn = itemView.findViewById(R.id.state_tv);
            editBtn = itemView.findViewById(R.id.re_edit_tv);
            deleteBtn = itemView.findViewById(R.id.delete_btn);
        }
    }
}
