package com.zx.core.code.adapter;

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

/**
 * Binds FriendShare records into rows using the layout from getItemLayoutId.
 */
public class AA_LevelFiendAdapter extends BaseRecyclerAdapter {

    public AA_LevelFiendAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new LevelHolder(view);
    }

    public class LevelHolder extends RecyclerView.ViewHolder {

        @BindView(2131296907)
        public CircleImageView headIv;
        @BindView(2131297946)
        public TextView userTv;
        @BindView(2131297942)
        public TextView userIdTv;
        @BindView(2131296635)
        public TextView dateTv;
        @BindView(2131297180)
        public TextView moneyTv;
        @BindView(2131297068)
        public TextView label_tv;
        @BindView(2131297837)
        public TextView total_money_tv;
        @BindView(2131297677)
        public TextView status_tv;

        public LevelHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }


    }

    @Override
    public int getItemLayoutId() {
        return 2131493173;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        LevelHolder holder = (LevelHolder) holder1;
        // Reads the inherited item field rather than data.get(position); position is not used to
        // pick the model here.
        FriendShare friendShare = (FriendShare) item;
        holder.dateTv.setText(MsgUtils.newBuilder("注册时间：").append(DateUtil.formatDateTime(friendShare.getFriendCreateTime())).toString());
        Glide.with(context).load(friendShare.getFriendAvatar()).apply(new RequestOptions().placeholder(2131558670)).into(holder.headIv);

        holder.moneyTv.setText(MsgUtils.newBuilder("奖").append(friendShare.getTotalShare()).append("元").toString());

        holder.userTv.setText(friendShare.getFriendNickName());
        holder.userIdTv.setText(MsgUtils.newBuilder("ID:").append(friendShare.getFriendId()).toString());
        String total_money = "佣金总收入：" + friendShare.getTotalShare() + "元";
        // Colouring starts at index 6, just past the 6-character prefix, so only the amount and
        // "元" are coloured. For a total of 12.5 the text is "佣金总收入：12.5元" and the range is 6 to
        // 11.
        holder.total_money_tv.setText(AppUtils.setColorSpan(total_money, 6, total_money.length(), context.getResources().getColor(2131100049)));
        // intValue() throws NullPointerException when the friend type is null. Any value other
        // than 1 gets the second label.
        if (friendShare.getFriendType().intValue() == 1) {
            holder.label_tv.setText("徒弟");

        } else {
            holder.label_tv.setText("徒孙");
        }
        if (friendShare.getGetMoneyNum() > 0) {
            holder.status_tv.setText("已提现");
        } else {
            holder.status_tv.setText("暂未提现");
        }

        // Holders are recycled, so the else branch removes an icon left by an earlier row.
        if (!TextUtils.isEmpty(friendShare.getInvalidReason())) {
            Drawable drawable = AppUtils.getAppContext().getDrawable(2131558689);
            // setCompoundDrawables draws with the drawable's own bounds, so they must be set first
            // or the icon has no size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.status_tv.setCompoundDrawables(drawable, null, null, null);
            holder.status_tv.setCompoundDrawablePadding(AppUtils.dpToPx(5));
            holder.status_tv.setOnClickListener(new InvalidReasonClickListener(AA_LevelFiendAdapter.this, friendShare));
        } else {
            holder.status_tv.setCompoundDrawables(null, null, null, null);
            holder.status_tv.setOnClickListener(null);
        }
    }
}
