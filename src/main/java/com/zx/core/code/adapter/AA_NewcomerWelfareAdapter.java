/*
 * Lists newcomer welfare tasks, one row per FreshTask, with its number, title, remark, reward and
 * a red-packet button. The holder's views are bound when it is built; onBindViewHolder fills the
 * text, then maps the task's status string through CompleteStatus to the button's text, colour and
 * enabled state, and finally attaches a RedPacketClickListener with the position and the FreshTask
 * found in data.
 */
package com.zx.core.code.adapter;

import com.fenberel.android.kuaibang.R;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adapter.RedPacketClickListener;
import app.model.FreshTask;
import app.task.status.CompleteStatus;
import app.ui.base.BaseRecyclerAdapter;

public class AA_NewcomerWelfareAdapter extends BaseRecyclerAdapter {


    public boolean welfareEnabled;

    public AA_NewcomerWelfareAdapter(Context context) {
        super(context);
    }


    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new NewcomerWelfareHolder(view);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_newcomer_welfare;
    }

    public class NewcomerWelfareHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.numTv)
        public TextView numTv;
        @BindView(R.id.title_tv)
        public TextView titleTv;
        @BindView(R.id.content_tv)
        public TextView contentTv;
        @BindView(R.id.get_red_pack)
        public TextView getRedPack;
        @BindView(R.id.money_tv)
        public TextView money_tv;

        public NewcomerWelfareHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder1, int position) {
        NewcomerWelfareHolder holder = (NewcomerWelfareHolder) holder1;
        holder.numTv.setText(((FreshTask) item).getSortIdx());
        holder.titleTv.setText(((FreshTask) item).getTitle());
        holder.contentTv.setText(((FreshTask) item).getRemark());
        // The reward is formatted with %s, so 5 shows as +5元 and 2.50 as +2.50元.
        holder.money_tv.setText(String.format("+%s元" ,((FreshTask) item).getRewardMoney()));
        // Each listed status sets colour, text and enabled state together, which fully overwrites
        // a recycled button; an unmatched status leaves the previous row's values.
        switch (CompleteStatus.getStatusByStatusStr(((FreshTask) item).getStatus())) {
            // Unfinished tasks and finished but unclaimed tasks keep the button white and
            // clickable.
            case UN_COMPLETE: {
                holder.getRedPack.setTextColor(Color.WHITE);
                holder.getRedPack.setText("去完成");
                holder.getRedPack.setEnabled(true);
                break;
            }
            case COMPLETE:
                holder.getRedPack.setTextColor(Color.WHITE);
                holder.getRedPack.setText("领红包");
                holder.getRedPack.setEnabled(true);
                break;
            // Claimed and expired tasks grey the button and disable it.
            case GOTTEN:
                holder.getRedPack.setTextColor(context.getResources().getColor(R.color.tab_normal));
                holder.getRedPack.setText("已领取");
                holder.getRedPack.setEnabled(false);
                break;
            case TIME_OUT:
                holder.getRedPack.setTextColor(context.getResources().getColor(R.color.tab_normal));
                holder.getRedPack.setText("已过期");
                holder.getRedPack.setEnabled(false);
                break;
        }

        FreshTask freshTask = (FreshTask) data.get(position);
        // A new listener is set on every bind; while the button is disabled Android does not
        // deliver its clicks.
        holder.getRedPack.setOnClickListener(new RedPacketClickListener(AA_NewcomerWelfareAdapter.this, position, freshTask));
    }
}
