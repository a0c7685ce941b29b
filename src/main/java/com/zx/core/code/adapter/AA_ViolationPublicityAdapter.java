/*
 * Renders a list of violation notices as one joined card. The first row gets the top card
 * background, the last row the bottom one, a lone row the single-card background, and middle rows
 * plain white. Every row except the last, and except a lone row, shows a divider line. Each row
 * then shows the violator id, the reason (hidden when empty), the result text and the formatted
 * creation time.
 */
package com.zx.core.code.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.model.ListItem;
import app.ui.base.BaseRecyclerAdapter;
import app.util2.DateUtil;

import com.tencent.qcloud.tim.uikit.R;

/**
 * @description: 违规公示适配器
 **/
public class AA_ViolationPublicityAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder, ListItem> {

    public AA_ViolationPublicityAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_violation_publicity;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder baseHolder, int position) {
        final Holder holder = (Holder) baseHolder;

        //首尾分别处理
        if (position == data.size() - 1 && position != 0)//尾部
        {
            // Last row of a list with two or more items: bottom background and no divider below
            // it.
            holder.bgLayout.setBackgroundResource(R.drawable.bg_card_bottom);
            holder.line.setVisibility(View.GONE);
        } else if (position == 0 && data.size() == 1)//只有一个
        {
            // Position 0 of a one-item list is also its last row. The first branch excludes it
            // through position != 0, so it lands here and gets the single-card background.
            holder.bgLayout.setBackgroundResource(R.drawable.bg_card_single);
            holder.line.setVisibility(View.GONE);
        } else {
            // Remaining rows keep the divider, and position 0 of a longer list takes the top
            // background. For example, with size 3, row 0 is top, row 1 is white and row 2 takes
            // the bottom branch.
            holder.bgLayout.setBackgroundResource(position == 0 ? R.drawable.bg_card_top : R.color.white);
            holder.line.setVisibility(View.VISIBLE);
        }

        holder.userTv.setText(new StringBuilder("违规ID：").append(item.getUserId()).toString());
        // The reason line is hidden for a null or empty remark. Both branches set visibility
        // because holders are reused.
        if(TextUtils.isEmpty(item.getRemark())){
            holder.contentTv.setVisibility(View.GONE);
        }else {
            holder.contentTv.setVisibility(View.VISIBLE);
        }
        holder.contentTv.setText(new StringBuilder("原因：").append(item.getRemark()).toString());
        holder.stateTv.setText(item.getResult());
        holder.date_tv.setText(DateUtil.formatDateTime(item.getCreateTime()));
    }

    /**
     * ButterKnife fills these fields in the constructor through the matching generated binding.
     */
    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.user_tv)
        public TextView userTv;
        @BindView(R.id.content_tv)
        public TextView contentTv;
        @BindView(R.id.state_tv)
        public TextView stateTv;
        @BindView(R.id.bg_layout)
        public ConstraintLayout bgLayout;
        @BindView(R.id.date_tv)
        public TextView date_tv;
        @BindView(com.king.zxing.R.id.line)
        public View line;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
