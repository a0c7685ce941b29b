/*
 * Binds recommended-task records into merchant rows: an avatar loaded by Glide with a default
 * placeholder, the title, success count, stock, reward, id and merchant name, plus several badges.
 * Each badge's visibility is set on every bind, both on and off, because holders are reused and
 * would otherwise keep the previous row's state. Taps on a row go through ItemClickListener to the
 * adapter's listener.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenberel.android.kuaibang.R;

import app.model.RecommendedTask;
import app.text.MsgUtils;
import app.ui.base.BaseRecyclerAdapter;

public class MerchantAdapter extends BaseRecyclerAdapter {

    public MerchantAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_merchant_task;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View v) {
        return new MerchantHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int index) {
        final MerchantHolder viewHolder = (MerchantHolder) holder;
        RecommendedTask task = (RecommendedTask) data.get(index);
        // The placeholder is shown while the avatar image loads.
        final RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_default_ham);
        Glide.with(context).load(task.getAvatar()).apply(options).into(viewHolder.avatarIv);
        viewHolder.titleTv.setText(task.getTitle());
        // Counts get a unit suffix, so a success count of 35 shows as "35人" and a stock of 8 as
        // "8个".
        viewHolder.successTv.setText(task.getSuccess()+"人");
        viewHolder.stockTv.setText(task.getCurrentStock()+"个");
        // The reward reads as "+", then the amount, then "元", so 2.5 becomes "+2.5元".
        viewHolder.moneyTv.setText(MsgUtils.buildText("+").append(task.getMoney()).append("元").toString());
        // The id is shown after the prefix "编号:".
        viewHolder.idTv.setText(MsgUtils.buildText("编号:").append(task.getId()).toString());
        viewHolder.nameTv.setText(task.getName());
        // VIP levels 1 to 4 pick ic_vip1 to ic_vip4, and level 100 picks ic_vip5. Any other level,
        // including 0, hides the badge.
        switch (task.getVipLevel()) {
            case 1:
                viewHolder.vipIv.setImageResource(R.mipmap.ic_vip1);
                viewHolder.vipIv.setVisibility(View.VISIBLE);
                break;
            case 2:
                viewHolder.vipIv.setImageResource(R.mipmap.ic_vip2);
                viewHolder.vipIv.setVisibility(View.VISIBLE);
                break;
            case 3:
                viewHolder.vipIv.setImageResource(R.mipmap.ic_vip3);
                viewHolder.vipIv.setVisibility(View.VISIBLE);
                break;
            case 4:
                viewHolder.vipIv.setImageResource(R.mipmap.ic_vip4);
                viewHolder.vipIv.setVisibility(View.VISIBLE);
                break;
            case 100:
                viewHolder.vipIv.setImageResource(R.mipmap.ic_vip5);
                viewHolder.vipIv.setVisibility(View.VISIBLE);
                break;
            default:
                viewHolder.vipIv.setVisibility(View.GONE);
                break;
        }

        // A null credit amount hides the badge. compareTo ignores BigDecimal scale, so 100.00
        // counts as reaching 100 and shows the badge, while 99.99 hides it.
        if (task.getCreditMoney() != null && task.getCreditMoney().compareTo(java.math.BigDecimal.valueOf(100)) >= 0) {
            viewHolder.creditTv.setVisibility(View.VISIBLE);
        } else {
            viewHolder.creditTv.setVisibility(View.GONE);
        }

        if (task.isRecommend()) {
            viewHolder.recommendTv.setVisibility(View.VISIBLE);
        } else {
            viewHolder.recommendTv.setVisibility(View.GONE);
        }

        // The red-packet flag, like the fast-audit flag below, shows its icon only when it is
        // exactly 1.
        if (task.getRedPacket() == 1) {
            viewHolder.redPacketIv.setVisibility(View.VISIBLE);
        } else {
            viewHolder.redPacketIv.setVisibility(View.GONE);
        }

        if (task.getAuditFast() == 1) {
            viewHolder.auditFastIv.setVisibility(View.VISIBLE);
        } else {
            viewHolder.auditFastIv.setVisibility(View.GONE);
        }

        // A fresh listener is attached on each bind so that it carries the current index.
        viewHolder.itemView.setOnClickListener(new ItemClickListener(this, index));
    }

    public class MerchantHolder extends RecyclerView.ViewHolder {
        public ImageView avatarIv;
        public TextView titleTv;
        public TextView successTv;
        public TextView stockTv;
        public TextView moneyTv;
        public TextView idTv;
        public TextView nameTv;
        public TextView creditTv;
        public TextView recommendTv;
        public ImageView auditFastIv;
        public ImageView vipIv;
        public ImageView redPacketIv;

        public MerchantHolder(View itemView) {
            super(itemView);
            avatarIv = itemView.findViewById(R.id.avatar_iv);
            titleTv = itemView.findViewById(R.id.title_tv);
            successTv = itemView.findViewById(R.id.success_tv);
            // The stock count is shown in the view whose id is count_tv.
            stockTv = itemView.findViewById(R.id.count_tv);
            moneyTv = itemView.findViewById(R.id.money_tv);
            idTv = itemView.findViewById(R.id.id_tv);
            nameTv = itemView.findViewById(R.id.merchant_name_tv);
            creditTv = itemView.findViewById(R.id.credit_tv);
            recommendTv = itemView.findViewById(R.id.recommend_tv);
            auditFastIv = itemView.findViewById(R.id.audit_fast_iv);
            vipIv = itemView.findViewById(R.id.vip_iv);
            redPacketIv = itemView.findViewById(R.id.redPacket_iv);
        }
    }

}
