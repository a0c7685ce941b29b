/*
 * Lists reputation entries in item_reputation rows, each with an icon, a name, a score and a
 * button. The adapter reads ReputationItem objects by position from the inherited data list.
 * Button clicks go to a ReputationClickListener, which receives this adapter, the position and the
 * item.
 */
package com.zx.core.code.adapter;

import com.fenberel.android.kuaibang.R;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adapter.ReputationClickListener;
import app.ui.base.BaseRecyclerAdapter;

import com.bumptech.glide.Glide;

public class AA_ReputationAdapter extends BaseRecyclerAdapter {
    public AA_ReputationAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_reputation;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new Holder(view);
    }

    public class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.icon_iv)
        public ImageView iconIv;
        @BindView(R.id.name_tv)
        public TextView nameTv;
        @BindView(R.id.score_tv)
        public TextView scoreTv;
        @BindView(R.id.button_tv)
        public TextView buttonTv;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Plain holder for one row's values. The icon is typed Object so that Glide can be given any
     * model it accepts, such as a URL string or a resource id.
     */
    public static class ReputationItem {
        public Object icon;
        public String name, score;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder baseHolder, int i) {
        Holder holder = (Holder) baseHolder;
        // Rows are looked up by position. A list element that is not a ReputationItem makes this
        // cast throw.
        final ReputationItem data = (ReputationItem) this.data.get(i);

        Glide.with(context).load(data.icon).into(holder.iconIv);
        holder.nameTv.setText(data.name);
        holder.scoreTv.setText(data.score);

        // A new listener is set on every bind and replaces the one left from any earlier position
        // this recycled holder showed. Clicks therefore report the current position and item.
        holder.buttonTv.setOnClickListener(new ReputationClickListener(this, i, data));
    }
}
