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
import com.bumptech.glide.RequestBuilder;

import kotlin.jvm.internal.Intrinsics;

/**
 * Friend ranking row. Position i is zero-based, and the rank shown is i + 1.
 */
public final class FriendRankAdapter extends BaseViewHolderAdapter {
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder != null) {
            CachedViewHolder cachedHolder = (CachedViewHolder) viewHolder;
            TextView textView = (TextView) cachedHolder.findView(R.id.mark_tv);
            Intrinsics.checkNotNullExpressionValue(textView, "markTv");
            // Written before the switch so that a recycled row moving into the top three shows its
            // number again after a badge emptied the text.
            textView.setText(String.valueOf(i + 1));
            switch (i) {
                case 0:
                    // Positions 0 to 2 get fixed background resources, which replace any badge a
                    // recycled row still carries.
                    textView.setBackgroundResource(R.mipmap.ic_rank_1);
                    break;
                case 1:
                    textView.setBackgroundResource(R.mipmap.ic_rank_2);
                    break;
                case 2:
                    textView.setBackgroundResource(R.mipmap.ic_rank_3);
                    break;
                default:
                    // Ranks after the top three show their number in a badge
                    Drawable background = textView.getBackground();
                    // Reuses a BadgeDrawable already on a recycled row. Otherwise a new red one is
                    // created and set.
                    if (background == null || !(background instanceof BadgeDrawable)) {
                        BadgeDrawable newBadge = new BadgeDrawable();
                        background = newBadge;
                        newBadge.color = Color.parseColor("#FF484D");
                        textView.setBackground(background);
                    }
                    // The text is emptied because the badge draws the rank: position 7 gives badge
                    // number 8.
                    textView.setText("");
                    BadgeDrawable badgeDrawable = (BadgeDrawable) background;
                    badgeDrawable.number = i + 1;
                    badgeDrawable.invalidateSelf();
                    break;
            }
            ((RequestBuilder) Glide.with(this.context).load(((FriendRankItem) this.item).getAvatar()).error(R.mipmap.ic_default_avatar)).into((ImageView) cachedHolder.findView(R.id.headIv));
            View findViewById = cachedHolder.findView(R.id.nickname_tv);
            Intrinsics.checkNotNullExpressionValue(findViewById, "holder.findViewById<TextView>(R.id.nickname_tv)");
            ((TextView) findViewById).setText(((FriendRankItem) this.item).getNickName());
            View findViewById2 = cachedHolder.findView(R.id.money_tv);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "holder.findViewById<TextView>(R.id.money_tv)");
            ((TextView) findViewById2).setText(((FriendRankItem) this.item).getFriendReward());
            View findViewById3 = cachedHolder.findView(R.id.reward_tv);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "holder.findViewById<TextView>(R.id.reward_tv)");
            ((TextView) findViewById3).setText(((FriendRankItem) this.item).getMoney());
            return;
        }
        // A null holder throws instead of being bound.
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
