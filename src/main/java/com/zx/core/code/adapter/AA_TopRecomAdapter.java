/*
 * Shows up to four recommended tasks. Each row has an avatar, title, enlarged bounty amount,
 * success and stock counts, two labels, and two badges (ding and bao). getItemCount caps the count
 * at four, and onBindViewHolder hides any row whose position has no data before reading the task.
 * Binding runs inside a catch-all, so an exception part-way through leaves that row partly filled
 * instead of propagating out of the bind.
 */
package com.zx.core.code.adapter;

import com.fenberel.android.kuaibang.R;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.model.RecommendedTask;
import app.share.AppHelper;
import app.ui.base.BaseRecyclerAdapter;
import app.util2.AppUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sysaro.android.zxlib.view.CircleImageView;

import java.math.BigDecimal;

/**
 * 推荐适配器，最多显示4条
 */
public class AA_TopRecomAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder, RecommendedTask> {

    public AA_TopRecomAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_top_recom;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new TopHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder baseHolder, int position) {
        final TopHolder holder = (TopHolder) baseHolder;
        try {
            // Hides the row for a null list or a position past the end. For example, size 3 and
            // position 3 gives 3 - 1 < 3, so the row is hidden instead of bound.
            if (data == null || data.size() - 1 < position) {
                holder.itemView.setVisibility(View.GONE);
            } else {
                holder.itemView.setVisibility(View.VISIBLE);

                //加载头像，默认头像
                Glide.with(context).load(item.getAvatar())
                        .apply(new RequestOptions().placeholder(R.mipmap.ic_default_avatar))
                        .into(holder.headIv);

                //标题
                holder.titleTv.setText(item.getTitle());

                //显示金额，金额数字放大1.5倍
                BigDecimal moneyDouble = AppHelper.normalizeDecimal(item.getMoney());
                // The two-character prefix puts the amount at indices 2 to length + 2. For
                // example, an amount printing as 12.5 gives the span 2 to 6.
                String moneyString = "赏金" + moneyDouble + "元";
                SpannableStringBuilder moneyStr = AppUtils.setRelativeSizeSpan(moneyString, 2, moneyDouble.toString().length() + 2, 1.5f);
                holder.moneyTv.setText(moneyStr);

                //几人成功
                holder.successTv.setText(item.getSuccess()+"人");
                //剩余数量
                holder.remainderTv.setText(item.getCurrentStock()+"个");

                // label1 shows the category name looked up from the category id, and label2 shows
                // the task's name.
                holder.label1.setText(AppHelper.getTaskTypeName(item.getCategoryId()));
                holder.label2.setText(item.getName());

                //保，保障任务标签
                if(item.getCreditMoney().intValue() > 0){
                    // The badge shows only when the integer part of the credit money exceeds zero,
                    // so 0.5 truncates to 0 and hides it. Both branches set visibility because
                    // holders are reused across rows.
                    holder.bao_tv.setVisibility(View.VISIBLE);
                }else {
                    holder.bao_tv.setVisibility(View.GONE);                }

                //是否顶荐
                if(item.isRecommend()){
                    holder.ding_tv.setVisibility(View.VISIBLE);
                }else {
                    holder.ding_tv.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
        }
    }


    /**
     * Caps the count at four: a list of 7 reports 4, a list of 2 reports 2, and null reports 0.
     * Items past the fourth are never bound.
     */
    @Override
    public int getItemCount() {
        if (data == null)
            return 0;

        if (data.size() > 4)
            return 4;
        return data.size();

    }

    /**
     * ButterKnife fills these fields in the constructor, so every id must exist in item_top_recom.
     */
    public class TopHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.headIv)
        public CircleImageView headIv;
        @BindView(R.id.title_tv)
        public TextView titleTv;
        @BindView(R.id.money_tv)
        public TextView moneyTv;
        @BindView(R.id.success_tv)
        public TextView successTv;
        @BindView(R.id.remainder_tv)
        public TextView remainderTv;
        @BindView(R.id.label1)
        public TextView label1;
        @BindView(R.id.label2)
        public TextView label2;
        @BindView(R.id.ding_tv)
        public TextView ding_tv;
        @BindView(R.id.bao_tv)
        public TextView bao_tv;

        public TopHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
