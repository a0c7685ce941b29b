/*
 * Shows a numbered list of daily reward tasks, each row with a description, a cash amount, a
 * progress bar and an action button. getItemLayoutId names the row layout, and createViewHolder
 * wraps a row view in a Holder whose fields ButterKnife fills. onBindViewHolder copies one
 * TaskOverview into those fields. Button clicks go to WelfareClickListener, which receives the
 * adapter, the task and its position.
 */
package com.zx.core.code.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adapter.WelfareClickListener;
import app.model.TaskOverview;
import app.text.MsgUtils;
import app.ui.base.BaseRecyclerAdapter;
import com.zx.core.R;

public class EverydayWelfareAdapter extends BaseRecyclerAdapter {

    public EverydayWelfareAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_everyday_welfare;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View v) {
        return new Holder(v);
    }

    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_num)
        public TextView numTv;
        @BindView(R.id.tv_content)
        public TextView contentTv;
        @BindView(R.id.tv_money)
        public TextView moneyTv;
        @BindView(R.id.pb_progress_bar)
        public ProgressBar progressbar;
        @BindView(R.id.tv_progress)
        public TextView progressTv;
        @BindView(R.id.tv_button)
        public TextView buttonTv;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Holder h = (Holder) holder;
        // The element at position must be a TaskOverview, or the cast throws.
        TaskOverview rewardTask = (TaskOverview) data.get(position);

        // Row numbers are one-based with no padding: position 0 shows 1 and position 11 shows 12.
        h.numTv.setText(MsgUtils.newBuilder("").append(position + 1).toString());
        h.contentTv.setText(rewardTask.getTaskDescribe());
        h.moneyTv.setText(MsgUtils.newBuilder("+").append(rewardTask.getTaskMoney()).append("元").toString());
        // The bar's maximum is the stage goal and its progress is the raw count. With goal 5 and
        // progress 3, the bar is three-fifths full and the label reads 3/5.
        h.progressbar.setMax(rewardTask.getStagePurpose());
        h.progressbar.setProgress(rewardTask.getProgress());
        h.progressTv.setText(rewardTask.getProgress() + "/" + rewardTask.getStagePurpose());

        // Values 0 and 1 keep the button enabled under different labels, and 2 disables it. Any
        // other value leaves the label and enabled state that the recycled view kept from its
        // previous row.
        switch (rewardTask.getIsOver()) {
            case 0:
                h.buttonTv.setEnabled(true);
                h.buttonTv.setText("去完成");
                break;
            case 1:
                h.buttonTv.setEnabled(true);
                h.buttonTv.setText("领取");
                break;
            case 2:
                h.buttonTv.setText("已领取");
                h.buttonTv.setEnabled(false);
                break;
        }
        // A new listener is set on every bind and replaces the one from the view's previous row,
        // so a click carries this row's task and position.
        h.buttonTv.setOnClickListener(new WelfareClickListener(this, rewardTask, position));
    }
}
