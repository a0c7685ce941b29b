/*
 * Fills each row of the level-friend list from a FriendShare: avatar, nickname, ID, registration
 * time, reward, total commission, a label by friend type and a withdrawal status. The holder's
 * fields are bound by Butter Knife as it is built. onBindViewHolder writes every bound view on
 * each call and sets or clears the invalid-reason icon and click listener, so a recycled holder
 * keeps nothing from an earlier row.
 */
package com.zx.core.code.adapter;

import com.fenberel.android.kuaibang.R;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adapter.InvalidReasonClickListener;
import app.model.FriendShare;
import app.text.MsgUtils;
import app.ui.base.BaseRecyclerAdapter;
import app.util2.AppUtils;
import app.util2.DateUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sysaro.android.zxlib.view.CircleImageView;

public class AA_LevelFiendAdapter extends BaseRecyclerAdapter {

    public AA_LevelFiendAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new LevelHolder(view);
    }

    public class LevelHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.headIv)
        public CircleImageView headIv;
        @BindView(R.id.user_tv)
        public TextView userTv;
        @BindView(R.id.user_id_tv)
        public TextView userIdTv;
        @BindView(R.id.date_tv)
        public TextView dateTv;
        @BindView(R.id.money_tv)
        public TextView moneyTv;
        @BindView(R.id.label_tv)
        public TextView label_tv;
        @BindView(R.id.total_money_tv)
        public TextView total_money_tv;
        @BindView(R.id.status_tv)
        public TextView status_tv;

        public LevelHolder(View itemView) {
            super(itemView);
            // Binding once per holder lets onBindViewHolder use the fields directly; the row
            // layout must contain every bound id.
            ButterKnife.bind(this, itemView);

        }


    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_level_fiend;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        LevelHolder holder = (LevelHolder) holder1;
        FriendShare friendShare = (FriendShare) item;
        holder.dateTv.setText(MsgUtils.newBuilder("注册时间：").append(DateUtil.formatDateTime(friendShare.getFriendCreateTime())).toString());
        // The default avatar shows while the image loads.
        Glide.with(context).load(friendShare.getFriendAvatar()).apply(new RequestOptions().placeholder(R.mipmap.ic_default_avatar)).into(holder.headIv);

        holder.moneyTv.setText(MsgUtils.newBuilder("奖").append(friendShare.getTotalShare()).append("元").toString());

        holder.userTv.setText(friendShare.getFriendNickName());
        holder.userIdTv.setText(MsgUtils.newBuilder("ID:").append(friendShare.getFriendId()).toString());
        String total_money = "佣金总收入：" + friendShare.getTotalShare() + "元";
        // The prefix 佣金总收入： is six characters, so the span from 6 to the end colours only the
        // amount and 元; a total of 12.5 gives an 11-character string, span 6 to 11 over 12.5元.
        holder.total_money_tv.setText(AppUtils.setColorSpan(total_money, 6, total_money.length(), context.getResources().getColor(R.color.status_bar_red)));
        // Type 1 is labelled 徒弟 and any other value 徒孙; a null type fails on unboxing.
        if (friendShare.getFriendType().intValue() == 1) {
            holder.label_tv.setText("徒弟");

        } else {
            holder.label_tv.setText("徒孙");
        }
        // Any withdrawal count above zero counts as withdrawn.
        if (friendShare.getGetMoneyNum() > 0) {
            holder.status_tv.setText("已提现");
        } else {
            holder.status_tv.setText("暂未提现");
        }

        if (!TextUtils.isEmpty(friendShare.getInvalidReason())) {
            Drawable drawable = AppUtils.getAppContext().getDrawable(R.mipmap.ic_invalid_tip);
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size first or the icon would have no area to draw in.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.status_tv.setCompoundDrawables(drawable, null, null, null);
            holder.status_tv.setCompoundDrawablePadding(AppUtils.dpToPx(5));
            holder.status_tv.setOnClickListener(new InvalidReasonClickListener(AA_LevelFiendAdapter.this, friendShare));
        } else {
            // Without this reset a recycled holder would keep the icon and listener from a row
            // that had an invalid reason.
            holder.status_tv.setCompoundDrawables(null, null, null, null);
            holder.status_tv.setOnClickListener(null);
        }
    }
}
