/*
 * Binds one row of the reward ranking list from the adapter's current RankUser: a rank marker, an
 * avatar, a nickname and two amount fields. It reuses the friend ranking row layout, so both lists
 * share the same view ids. As with other BaseViewHolderAdapter subclasses, the base adapter
 * inflates that layout, wraps it through createViewHolder and then calls onBindViewHolder. The
 * marker depends only on the position, and the other fields come from this.item.
 */
package app.account.adapter;

import com.fenberel.android.kuaibang.R;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.rank.model.RankUser;
import app.task.step.BadgeDrawable;
import app.ui.base.BaseViewHolderAdapter;

import com.bumptech.glide.Glide;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reward ranking row. The position is zero-based, so the row shows rank position + 1.
 */
public final class RewardRankAdapter extends BaseViewHolderAdapter {
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder != null) {
            CachedViewHolder cachedHolder = (CachedViewHolder) viewHolder;
            TextView markTv = (TextView) cachedHolder.findView(R.id.mark_tv);
            Intrinsics.checkNotNullExpressionValue(markTv, "markTv");
            markTv.setText(String.valueOf(position + 1));
            switch (position) {
                case 0:
                    markTv.setBackgroundResource(R.mipmap.ic_rank_1);
                    break;
                case 1:
                    markTv.setBackgroundResource(R.mipmap.ic_rank_2);
                    break;
                case 2:
                    markTv.setBackgroundResource(R.mipmap.ic_rank_3);
                    break;
                default:
                    // Ranks after the top three show their number in a badge
                    Drawable background = markTv.getBackground();
                    // A recycled row whose background is a medal image, or which has no
                    // background, gets a new badge with a fixed color. A row that already has a
                    // badge keeps it.
                    if (background == null || !(background instanceof BadgeDrawable)) {
                        BadgeDrawable newBadge = new BadgeDrawable();
                        background = newBadge;
                        newBadge.color = Color.parseColor("#FF484D");
                        markTv.setBackground(background);
                    }
                    // Only the badge shows the number, so the plain text is cleared. For example,
                    // position 4 gives a badge showing 5.
                    markTv.setText("");
                    BadgeDrawable badgeDrawable = (BadgeDrawable) background;
                    badgeDrawable.number = position + 1;
                    // Setting the number alone does not redraw the badge, so it is invalidated
                    // here.
                    badgeDrawable.invalidateSelf();
                    break;
            }
            // If the avatar fails to load, Glide shows the default avatar image.
            Glide.with(this.context).load(((RankUser) this.item).getAvatar()).error(R.mipmap.ic_default_avatar).into((ImageView) cachedHolder.findView(R.id.headIv));
            View nicknameTv = cachedHolder.findView(R.id.nickname_tv);
            Intrinsics.checkNotNullExpressionValue(nicknameTv, "holder.findViewById<TextView>(R.id.nickname_tv)");
            ((TextView) nicknameTv).setText(((RankUser) this.item).getNickName());
            View moneyTv = cachedHolder.findView(R.id.money_tv);
            Intrinsics.checkNotNullExpressionValue(moneyTv, "holder.findViewById<TextView>(R.id.money_tv)");
            ((TextView) moneyTv).setText(((RankUser) this.item).getReward());
            View rewardTv = cachedHolder.findView(R.id.reward_tv);
            Intrinsics.checkNotNullExpressionValue(rewardTv, "holder.findViewById<TextView>(R.id.reward_tv)");
            ((TextView) rewardTv).setText(((RankUser) this.item).getMoney());
            return;
        }
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        throw null;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_friend_rank;
    }

    @Override
    public CachedViewHolder createViewHolder(View view) {
        if (view != null) {
            return new CachedViewHolder(view);
        }
        Intrinsics.checkNotNullParameter(view, "v");
        throw null;
    }

    public RewardRankAdapter(Context context) {
        super(context);
    }
}
