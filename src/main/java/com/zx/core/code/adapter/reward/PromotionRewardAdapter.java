/*
 * Shows the numbered tiers of a reward based on the total amount completed by first- and
 * second-level friends. Each row gives an amount range, the reward for it, and a progress bar
 * toward the tier's lower bound. It reuses the item_game_reward layout and its four ids.
 * onBindViewHolder builds the texts from a StageProgress with MsgUtils and marks parts of them
 * with AppUtils spans.
 */
package com.zx.core.code.adapter.reward;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.reward.model.StageProgress;
import app.text.MsgUtils;
import app.ui.base.BaseRecyclerAdapter;
import app.util2.AppUtils;
import com.zx.core.R;

public class PromotionRewardAdapter extends BaseRecyclerAdapter {

    public PromotionRewardAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_game_reward;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View v) {
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Holder h = (Holder) holder;

        // Numbers are one-based and padded to two digits below ten: position 0 shows 01, position
        // 8 shows 09 and position 9 shows 10.
        if (position < 9) {
            h.numTv.setText(MsgUtils.newBuilder("0").append(position + 1).toString());
        } else {
            h.numTv.setText(MsgUtils.newBuilder("").append(position + 1).toString());
        }

        // The record comes from the inherited item field, not from position, and must be a
        // StageProgress or the cast throws.
        StageProgress stageProgress = (StageProgress) item;
        String min = MsgUtils.newBuilder("").append(stageProgress.getMin()).toString();
        String max = MsgUtils.newBuilder("").append(stageProgress.getMax()).toString();
        String title;
        // A max that renders as -1 marks a tier with no upper bound. Min 100 with max 500 gives
        // ￥100-500, and min 1000 with max -1 gives ￥1000以上.
        if (!max.equals("-1")) {
            title = MsgUtils.concat4("￥", min, "-", max);
        } else {
            title = MsgUtils.concat3("￥", min, "以上");
        }

        String prefix = "一二级好友完成总金额:";
        // Colour and the 1.2x size cover only the title, starting after the 11-character prefix.
        // For ￥100-500 that is characters 11 to 19.
        h.targetTv.setText(AppUtils.setRelativeSizeSpan(
                AppUtils.setColorSpan(MsgUtils.concat2(prefix, title), prefix.length(), prefix.length() + title.length(),
                        context.getResources().getColor(R.color.main_colors)),
                prefix.length(), prefix.length() + title.length(), 1.2f));

        String money = stageProgress.getMoney();
        // With money 20 the text is 奖励:￥20. The amount, characters 4 to 6, is drawn at 1.5x, and
        // style 1 spans 3 to 6 so the ￥ sign shares it. A null or empty amount clears the label
        // instead.
        if (!TextUtils.isEmpty(money)) {
            h.rewardTv.setText(AppUtils.setStyleSpan(
                    AppUtils.setRelativeSizeSpan(MsgUtils.concat2("奖励:￥", money), 4, 4 + money.length(), 1.5f),
                    3, 4 + money.length(), 1));
        } else {
            h.rewardTv.setText("");
        }

        // The bar's maximum is the tier's lower bound, and current is capped at it. With min 100,
        // a current of 40 shows 40 of 100 and a current of 150 shows a full bar.
        h.progressbar.setMax(stageProgress.getMin());
        h.progressbar.setProgress(stageProgress.getCurr() >= stageProgress.getMin() ? stageProgress.getMin() : stageProgress.getCurr());
    }

    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_num)
        public TextView numTv;
        @BindView(R.id.tv_target)
        public TextView targetTv;
        @BindView(R.id.pb_progress_bar)
        public ProgressBar progressbar;
        @BindView(R.id.tv_reward)
        public TextView rewardTv;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
