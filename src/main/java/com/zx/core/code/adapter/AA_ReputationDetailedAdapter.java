/*
 * Shows a history of reputation point changes, one item_reputation_detailed row per ScoreChange
 * taken by position from the inherited data list. Each row gets a remark, a creation time to the
 * minute, and a signed point value. The sign and colour of that value follow the change type.
 */
package com.zx.core.code.adapter;

import com.fenberel.android.kuaibang.R;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.model.ScoreChange;
import app.ui.base.BaseRecyclerAdapter;
import app.util2.DateUtil;
import app.util2.Logger;

public class AA_ReputationDetailedAdapter extends BaseRecyclerAdapter {
    public AA_ReputationDetailedAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_reputation_detailed;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new Holder(view);
    }

    public class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.remark_tv)
        public TextView remarkTv;
        @BindView(R.id.date_tv)
        public TextView dateTv;
        @BindView(R.id.value_tv)
        public TextView valueTv;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder baseHolder, int i) {
        Holder holder = (Holder) baseHolder;
        // Any exception while reading or showing the entry goes to Logger.reportError instead of
        // propagating. Views set before the failure keep their new text; the rest keep what the
        // recycled holder last showed.
        try {
            ScoreChange data = (ScoreChange) this.data.get(i);
            // Appending an empty string converts the remark to a String for setText; a null remark
            // becomes the text null.
            holder.remarkTv.setText(data.getRemark() + "");
            holder.dateTv.setText(DateUtil.formatTime(data.getCreateTime().getTime(),"yyyy-MM-dd HH:mm"));
            // Type 0 is shown as a deduction, so a num of 5 gives -5积分 in the value_minus colour.
            // Any other type gives +5积分 in status_bar_red.
            if (data.getType() == 0) {
                holder.valueTv.setTextColor(context.getResources().getColor(R.color.value_minus));
                holder.valueTv.setText("-" + data.getNum() + "积分");
            } else {
                holder.valueTv.setTextColor(context.getResources().getColor(R.color.status_bar_red));
                holder.valueTv.setText("+" + data.getNum() + "积分");
            }
        }catch (Exception ex){
            Logger.reportError(ex);
        }
    }
}
