/*
 * Lists RedPackDetail entries. Each row shows an avatar, nickname, title, the total amount between
 * the currency symbol and unit, and the task title. The base adapter inflates the row layout and
 * creates the holder through getItemLayoutId and createViewHolder. onBindViewHolder then fills
 * that holder from the record for the position.
 */
package com.zx.core.code.adapter;

import com.fenberel.android.kuaibang.R;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.model.RedPackDetail;
import app.ui.base.BaseRecyclerAdapter;

import com.bumptech.glide.Glide;
import com.sysaro.android.zxlib.view.CircleImageView;

public class EverydayMoneyAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder, RedPackDetail> {


    public EverydayMoneyAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_everyday_money;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new EverydayHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder baseHolder, int position) {
        // No placeholder is applied to the avatar here, unlike the other adapters in this package.
        final EverydayHolder holder = (EverydayHolder) baseHolder;


        // 设置头像
        Glide.with(context).load(item.getAvatar())
                .into(holder.headIv);
        // 设置昵称
        holder.nicknameTv.setText(item.getNickName());
        // 设置金额
        holder.moneyTv.setText(new StringBuilder("￥").append(item.getTotalMoney()).append("元").toString());
        // title_tv receives the record's title, while depict_tv receives the task title.
        holder.titleTv.setText(item.getTitle());

        holder.depictTv.setText(item.getTaskTitle());



    }

    /**
     * ButterKnife fills these fields in the constructor, so each id must exist in
     * item_everyday_money.
     */
    public class EverydayHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.headIv)
        public CircleImageView headIv;
        @BindView(R.id.nickname_tv)
        public TextView nicknameTv;
        @BindView(R.id.title_tv)
        public TextView titleTv;
        @BindView(R.id.money_tv)
        public TextView moneyTv;
        @BindView(R.id.depict_tv)
        public TextView depictTv;

        public EverydayHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
