/*
 * Shows recommended tasks as ranked user rows in the item_user_rank layout, casting each entry of
 * the untyped data list to RecommendedTask. Binding fills the avatar, title, counts and a styled
 * money string. It also picks a VIP badge and toggles the credit, recommend, fast-audit and
 * red-packet markers. Tapping the red-packet icon checks login, fetches the red-packet detail
 * through PagePresenter with a progress dialog, then opens it. Tapping the row reports
 * onItemClick2 to the adapter's listener. The RecyclerView-typed onBindViewHolder only casts and
 * delegates to the typed overload.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zx.core.R;

import app.model.RecommendedTask;
import app.model.RedPackDetail;
import app.page.cache.PagePresenter;
import app.page.cache.PageView;
import app.share.AppHelper;
import app.ui.base.BaseRecyclerAdapter;
import app.widget.dialog.ProgressDialog;
import app.util2.AppUtils;

public class UserRankAdapter extends BaseRecyclerAdapter {

    public UserRankAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_user_rank;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View itemView) {
        return new UserViewHolder(itemView);
    }

    /**
     * Every visibility is set in both branches because holders are recycled, so a row that lacks a
     * badge must hide one left over from an earlier row.
     */
    public void onBindViewHolder(final UserViewHolder holder, final int position) {
        final RecommendedTask task = (RecommendedTask) data.get(position);
        Glide.with(context)
                .load(task.getAvatar())
                .apply(new RequestOptions().placeholder(R.drawable.app_default_user))
                .into(holder.avatar);
        holder.title.setText(task.getTitle());
        // The success count and current stock are formatted with %s and then a unit character, so
        // a null value shows as "null人".
        holder.success.setText(String.format("%s人", task.getSuccess()));
        holder.stock.setText(String.format("%s个", task.getCurrentStock()));
        // Example: a money value that normalizes to "12.5" gives "+12.5元" with length 6. The span
        // at 5..6 shrinks the unit, the span at 0..1 shrinks the plus sign, and the bold span at
        // 1..5 covers "12.5".
        String money = "+" + AppHelper.normalizeDecimal(task.getMoney()) + "元";
        // Shrink the unit and the leading sign, then style the amount between them
        SpannableStringBuilder moneyBuilder = AppUtils.setRelativeSizeSpan(money, money.length() - 1, money.length(), 0.7f);
        moneyBuilder = AppUtils.setRelativeSizeSpan(moneyBuilder, 0, 1, 0.7f);
        moneyBuilder = AppUtils.setStyleSpan(moneyBuilder, 1, moneyBuilder.length() - 1, Typeface.BOLD);
        holder.money.setText(moneyBuilder);
        holder.category.setText(AppHelper.getTaskTypeName(task.getCategoryId()));
        holder.name.setText(task.getName());
        // Only levels 1 to 4 and 100 get a badge image; any other level hides the badge.
        switch (task.getVipLevel()) {
            case 1:
                holder.vip.setImageResource(R.drawable.app_icon_store_normal);
                holder.vip.setVisibility(View.VISIBLE);
                break;
            case 2:
                holder.vip.setImageResource(R.drawable.app_icon_store_silver);
                holder.vip.setVisibility(View.VISIBLE);
                break;
            case 3:
                holder.vip.setImageResource(R.drawable.app_icon_store_wordy);
                holder.vip.setVisibility(View.VISIBLE);
                break;
            case 4:
                holder.vip.setImageResource(R.drawable.app_icon_store_valid);
                holder.vip.setVisibility(View.VISIBLE);
                break;
            case 100:
                holder.vip.setImageResource(R.drawable.app_icon_store_agent);
                holder.vip.setVisibility(View.VISIBLE);
                break;
            default:
                holder.vip.setVisibility(View.GONE);
        }
        // The credit marker shows only when credit money is non-null and at least 100 by
        // BigDecimal comparison, so 100.00 counts as reaching it.
        if (task.getCreditMoney() != null && task.getCreditMoney().compareTo(java.math.BigDecimal.valueOf(100)) >= 0) {
            holder.credit.setVisibility(View.VISIBLE);
        } else {
            holder.credit.setVisibility(View.GONE);
        }
        if (task.isRecommend()) {
            holder.recommend.setVisibility(View.VISIBLE);
        } else {
            holder.recommend.setVisibility(View.GONE);
        }
        if (task.getAuditFast() == 1) {
            holder.audit.setVisibility(View.VISIBLE);
        } else {
            holder.audit.setVisibility(View.GONE);
        }
        // The red-packet icon is clickable only when getRedPacket is exactly 1; the icon is hidden
        // otherwise.
        if (task.getRedPacket() == 1) {
            holder.redPacket.setVisibility(View.VISIBLE);
            holder.redPacket.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // When checkLogin returns false, nothing is loaded and no dialog is created.
                    if (AppHelper.checkLogin(context)) {
                        final ProgressDialog progressDialog = AppUtils.createProgressDialog(context);
                        // The dialog is shown in onStart2 and cancelled in both onPageLoaded and
                        // onError2, so it closes whichever way the fetch for this task's id ends.
                        new PagePresenter(new PageView() {
                            @Override
                            public void onStart2() {
                                progressDialog.setMessage("正在加载...");
                                progressDialog.show();
                            }

                            @Override
                            public void onPageLoaded(RedPackDetail data) {
                                progressDialog.cancel();
                                AppHelper.openRedPackDetail(context, data);
                            }

                            @Override
                            public void onSuccess(Object response) {

                            }

                            @Override
                            public void onError2(int code, String message) {
                                progressDialog.cancel();
                                AppUtils.showToast(message);
                            }
                        }).fetchPage(task.getId());
                    }
                }
            });
        } else {
            holder.redPacket.setVisibility(View.GONE);
        }
        // The row click reads data.get(position) at click time, using the position captured when
        // the row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick2(position, data.get(position));
                }
            }
        });
    }

    /**
     * RecyclerView calls this overload; it casts to UserViewHolder, which holds because
     * createViewHolder only creates UserViewHolder instances.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((UserViewHolder) holder, position);
    }

    /**
     * Caches the row's views. The stock text uses the touti_number id, and credit, recommend and
     * audit are plain Views because they are only shown or hidden.
     */
    public class UserViewHolder extends RecyclerView.ViewHolder {

        public ImageView avatar;

        public TextView title;

        public TextView success;

        public TextView stock;

        public TextView money;

        public TextView category;

        public TextView name;

        public View credit;

        public View recommend;

        public View audit;

        public ImageView vip;

        public ImageView redPacket;

        public UserViewHolder(View itemView) {
            super(itemView);
            this.avatar = itemView.findViewById(R.id.user_avatar);
            this.title = itemView.findViewById(R.id.task_title);
            this.success = itemView.findViewById(R.id.task_success);
            this.stock = itemView.findViewById(R.id.touti_number);
            this.money = itemView.findViewById(R.id.task_money);
            this.category = itemView.findViewById(R.id.task_ctg);
            this.name = itemView.findViewById(R.id.user_name);
            this.credit = itemView.findViewById(R.id.credit_status);
            this.recommend = itemView.findViewById(R.id.recommend_status);
            this.audit = itemView.findViewById(R.id.audit_status);
            this.vip = itemView.findViewById(R.id.user_vip);
            this.redPacket = itemView.findViewById(R.id.user_red_pack);
        }

    }

}
