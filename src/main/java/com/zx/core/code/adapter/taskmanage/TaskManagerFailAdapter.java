/*
 * Shows failed tasks in a RecyclerView, one row per TaskSummary, using the item_task_manager_fail
 * layout. The base adapter asks for the layout id and for createViewHolder, and the holder binds
 * its TextViews through ButterKnife. onBindViewHolder then fills the texts and attaches three
 * click listeners, each given this adapter, the holder and the position.
 */
package com.zx.core.code.adapter.taskmanage;

import com.fenberel.android.kuaibang.R;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adapter.listener.AddMoneyClickListener2;
import app.adapter.listener.ApplyRefundClickListener;
import app.adapter.listener.ReEditClickListener;
import app.text.MsgUtils;
import app.model.TaskSummary;
import app.ui.base.BaseRecyclerAdapter;

public class TaskManagerFailAdapter extends BaseRecyclerAdapter {

    public TaskManagerFailAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_task_manager_fail;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View itemView) {
        return new TaskManagerFailHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because createViewHolder only creates TaskManagerFailHolder.
        final TaskManagerFailHolder holder1 = (TaskManagerFailHolder) holder;

        // Every text in this method comes from the inherited item field, not from a lookup by
        // position, so item must already refer to this row's TaskSummary when binding runs.
        holder1.nameTv.setText(((TaskSummary) item).getTask().getName());
        // The amount is wrapped in full-width parentheses with a unit suffix; money 5 gives （5元）.
        holder1.moneyTv.setText(MsgUtils.newBuilder("（").append(((TaskSummary) item).getTask().getMoney()).append("元）").toString());

        holder1.watchTv.setText(MsgUtils.newBuilder("浏览次数:").append(((TaskSummary) item).getQueryCount()).append("次").toString());
        holder1.totalTv.setText(MsgUtils.newBuilder("悬赏名额：").append(((TaskSummary) item).getTask().getMaxStock()).append("个").toString());
        holder1.successTv.setText(MsgUtils.newBuilder("已完成：").append(((TaskSummary) item).getTask().getSuccess()).append("个").toString());
        // Remaining stock gets only a count suffix, with no label; for example 3 gives 3个.
        holder1.lastNumTv.setText(((TaskSummary) item).getTask().getCurrentStock() + "个");
        holder1.topTv.setText(MsgUtils.newBuilder("失败原因：").append(((TaskSummary) item).getTask().getRejectReason()).toString());

        // Listeners are rebuilt on every bind, so a recycled row reports the position it was last
        // bound to.
        holder1.reEditTv.setOnClickListener(new ReEditClickListener(this, holder1, position));
        holder1.apply_refund_tv.setOnClickListener(new ApplyRefundClickListener(this,holder1,position));
        holder1.addMoney_tv.setOnClickListener(new AddMoneyClickListener2(this,holder1,position));

    }


    /**
     * Row holder whose public fields are filled by the generated binding class when
     * ButterKnife.bind runs in the constructor.
     */
    public static class TaskManagerFailHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.name_tv)
        public TextView nameTv;

        @BindView(R.id.money_tv)
        public TextView moneyTv;
        @BindView(R.id.watch_tv)
        public TextView watchTv;
        @BindView(R.id.total_tv)
        public TextView totalTv;
        @BindView(R.id.success_tv)
        public TextView successTv;

        @BindView(R.id.last_num_tv)
        public TextView lastNumTv;
        @BindView(R.id.top_tv)
        public TextView topTv;


        @BindView(R.id.re_edit_tv)
        public TextView reEditTv;

        @BindView(R.id.apply_refund_tv)
        public TextView apply_refund_tv;

        @BindView(R.id.add_money_tv)
        public TextView addMoney_tv;

        public TaskManagerFailHolder(View itemView) {
            super(itemView);
            // Binding happens here, so every field is set before onBindViewHolder reads it.
            ButterKnife.bind(this, itemView);
        }
    }
}
