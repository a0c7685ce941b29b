/*
 * Shows each red-packet claim as an item_red_pack_detail row with avatar, nickname, claim time and
 * amount. Each holder wires its views through ButterKnife. onBindViewHolder fills them from the
 * RedPacketPull held in the inherited item field, and paints the row red when the claim belongs to
 * the signed-in user.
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

import app.model.RedPacketPull;
import app.ui.base.BaseRecyclerAdapter;
import app.util2.DateUtil;

import com.bumptech.glide.Glide;
import com.sysaro.android.zxlib.view.CircleImageView;
import com.fenberel.android.kuaibang.App;

public class AA_RedPackDetailAdapter extends BaseRecyclerAdapter {
    public AA_RedPackDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_red_pack_detail;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new Holder(view);
    }

    public class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.money_tv)
        public TextView moneyTv;
        @BindView(R.id.time_tv)
        public TextView timeTv;
        @BindView(R.id.name_tv)
        public TextView nameTv;
        @BindView(R.id.headIv)
        public CircleImageView headIv;

        public Holder(View view) {
            super(view);
            // ButterKnife finds the matching binding class from this holder's class name plus
            // _ViewBinding and fills the four annotated fields, so they are usable as soon as the
            // constructor returns.
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder baseHolder, int position) {
        Holder holder = (Holder) baseHolder;
        // Every value here comes from the inherited item field, not from position, so the row
        // shows whatever item refers to when this bind runs.
        Glide.with(context).load(((RedPacketPull) item).getAvatar()).into(holder.headIv);
        holder.nameTv.setText(((RedPacketPull) item).getNickName());
        // The pattern keeps milliseconds after a colon, so a time prints like 12:05:09:347.
        holder.timeTv.setText(DateUtil.formatTime(((RedPacketPull) item).getCreateTime().getTime(),"yyyy-MM-dd HH:mm:ss:SSS"));
        // Two decimal places are forced, so an amount of 1.5 prints as 1.50 followed by 元.
        holder.moneyTv.setText(((RedPacketPull) item).getMoney().setScale(2).toString() + "元");
        // The logged-in user's id is held as a string and is parsed here so it can be compared
        // with the claim's integer userId.
        if (((RedPacketPull) item).getUserId() == Integer.parseInt(App.userInfo.getId())) {
            holder.nameTv.setTextColor(Color.RED);
            holder.moneyTv.setTextColor(Color.RED);
            holder.timeTv.setTextColor(Color.RED);
        } else {
            holder.nameTv.setTextColor(Color.BLACK);
            holder.moneyTv.setTextColor(Color.BLACK);
            holder.timeTv.setTextColor(Color.BLACK);
        }
    }
}
