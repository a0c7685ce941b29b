/*
 * Binds one row of the friend ranking list: a rank marker, an avatar, a nickname and two amount
 * fields, all read from the adapter's current FriendRankItem. The base adapter takes the layout
 * from getItemLayoutId and wraps each inflated row through createViewHolder. It then calls
 * onBindViewHolder, which finds every child view through that CachedViewHolder. The rank marker
 * depends only on the position, while each text and image value comes from this.item.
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

import app.rank.model.FriendRankItem;
import app.task.step.BadgeDrawable;
import app.ui.base.BaseViewHolderAdapter;

import com.bumptech.glide.Glide;

import kotlin.jvm.internal.Intrinsics;

/**
 * Friend ranking row. The position is zero-based, and the rank shown is position + 1.
 */
public final class FriendRankAdapter extends BaseViewHolderAdapter {
    /**
     * Positions 0 to 2 get a fixed medal image behind the number, and later positions reuse or
     * install a BadgeDrawable. A null holder fails the Kotlin null check, which throws before the
     * trailing throw is reached.
     */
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
                    // A recycled row that last showed a medal has a background that is not a
                    // badge, so a new badge with a fixed color replaces it. A row that already has
                    // a badge keeps it, and only its number changes.
                    if (background == null || !(background instanceof BadgeDrawable)) {
                        BadgeDrawable newBadge = new BadgeDrawable();
                        background = newBadge;
                        newBadge.color = Color.parseColor("#FF484D");
                        markTv.setBackground(background);
                    }
                    // The number moves into the badge, so the text set above is cleared to keep it
                    // from being drawn twice. For example, position 7 gives a badge showing 8 and
                    // an empty text.
                    markTv.setText("");
                    BadgeDrawable badgeDrawable = (BadgeDrawable) background;
                    badgeDrawable.number = position + 1;
                    // Setting the field does not redraw the badge by itself, so it is invalidated
                    // here.
                    badgeDrawable.invalidateSelf();
                    break;
            }
            // If the avatar load fails, Glide shows the default avatar image instead.
            Glide.with(this.context).load(((FriendRankItem) this.item).getAvatar()).error(R.mipmap.ic_default_avatar).into((ImageView) cachedHolder.findView(R.id.headIv));
            View nicknameTv = cachedHolder.findView(R.id.nickname_tv);
            Intrinsics.checkNotNullExpressionValue(nicknameTv, "holder.findViewById<TextView>(R.id.nickname_tv)");
            ((TextView) nicknameTv).setText(((FriendRankItem) this.item).getNickName());
            View moneyTv = cachedHolder.findView(R.id.money_tv);
            Intrinsics.checkNotNullExpressionValue(moneyTv, "holder.findViewById<TextView>(R.id.money_tv)");
            ((TextView) moneyTv).setText(((FriendRankItem) this.item).getFriendReward());
            View rewardTv = cachedHolder.findView(R.id.reward_tv);
            Intrinsics.checkNotNullExpressionValue(rewardTv, "holder.findViewById<TextView>(R.id.reward_tv)");
            ((TextView) rewardTv).setText(((FriendRankItem) this.item).getMoney());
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

    public FriendRankAdapter(Context context) {
        super(context);
    }
}
