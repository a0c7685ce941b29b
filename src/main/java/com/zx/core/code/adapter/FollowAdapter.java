/*
 * Lists followed users, each row with an avatar, a nickname, a date and an optional button. The
 * mode given at construction picks which date a row shows and whether the button appears.
 * onBindViewHolder reads one UserFollow per position into the Holder fields that ButterKnife
 * fills. Clicks go to FollowClickListener with the adapter, the position and the record.
 */
package com.zx.core.code.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adapter.FollowClickListener;
import app.model.UserFollow;
import app.ui.base.BaseRecyclerAdapter;
import app.util2.DateUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zx.core.R;

public class FollowAdapter extends BaseRecyclerAdapter {
    /**
     * Read on every bind. Mode 1 shows the follow time and the button, and mode 2 shows the
     * subscribe time with the button gone. Any other value leaves the date text and button
     * visibility as the recycled row had them.
     */
    public int mode;

    public FollowAdapter(Context context, int mode) {
        super(context);
        this.mode = mode;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_follow;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View v) {
        return new Holder(v);
    }

    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        public ImageView headIv;
        @BindView(R.id.tv_title)
        public TextView titleTv;
        @BindView(R.id.tv_date)
        public TextView dateTv;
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
        // Any exception during binding is caught and dropped, so a row that fails part way keeps
        // the old contents of every view not yet set.
        try {
            UserFollow userFollow = (UserFollow) data.get(position);
            // Glide shows auth_head_img while the avatar loads and until it replaces it.
            Glide.with(context).load(userFollow.getAvatar())
                    .apply(new RequestOptions().placeholder(R.mipmap.auth_head_img))
                    .into(h.headIv);
            if (mode == 1) {
                // A null time gives an empty date. Otherwise its getTime value is formatted with
                // the pattern yyyy-MM-dd.
                h.dateTv.setText(userFollow.getFollowTime() == null ? ""
                        : DateUtil.formatTime(userFollow.getFollowTime().getTime(), "yyyy-MM-dd"));
                h.buttonTv.setVisibility(View.VISIBLE);
            } else if (mode == 2) {
                h.dateTv.setText(userFollow.getSubscribeTime() == null ? ""
                        : DateUtil.formatTime(userFollow.getSubscribeTime().getTime(), "yyyy-MM-dd"));
                h.buttonTv.setVisibility(View.GONE);
            }
            h.titleTv.setText(userFollow.getNickName());
            // The listener is replaced on every bind, so it carries this row's position and record
            // even when the button is hidden.
            h.buttonTv.setOnClickListener(new FollowClickListener(this, position, userFollow));
        } catch (Exception e) {
        }
    }
}
