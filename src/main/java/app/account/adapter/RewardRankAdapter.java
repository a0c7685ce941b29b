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
import com.bumptech.glide.RequestBuilder;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reward ranking row. Position i is zero-based, so the row shows rank i + 1.
 */
public final class RewardRankAdapter extends BaseViewHolderAdapter {
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder != null) {
            CachedViewHolder cachedHolder = (CachedViewHolder) viewHolder;
            TextView textView = (TextView) cachedHolder.findView(R.id.mark_tv);
            Intrinsics.checkNotNullExpressionValue(textView, "markTv");
            // Set before the switch so that a recycled row moving into the top three shows its
            // number again after a badge cleared the text.
            textView.setText(String.valueOf(i + 1));
            switch (i) {
                case 0:
                    // The top three use fixed background resources, which replace any badge left
                    // behind by recycling.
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
                    // A recycled row that already has a BadgeDrawable reuses it. A new red badge
                    // is created only when it does not.
                    if (background == null || !(background instanceof BadgeDrawable)) {
                        BadgeDrawable newBadge = new BadgeDrawable();
                        background = newBadge;
                        newBadge.color = Color.parseColor("#FF484D");
                        textView.setBackground(background);
                    }
                    // The badge draws the rank, so the text is cleared: position 3 gives badge
                    // number 4.
                    textView.setText("");
                    BadgeDrawable badgeDrawable = (BadgeDrawable) background;
                    badgeDrawable.number = i + 1;
                    badgeDrawable.invalidateSelf();
                    break;
            }
            ((RequestBuilder) Glide.with(this.context).load(((RankUser) this.item).getAvatar()).error(R.mipmap.ic_default_avatar)).into((ImageView) cachedHolder.findView(R.id.headIv));
            View findViewById = cachedHolder.findView(R.id.nickname_tv);
            Intrinsics.checkNotNullExpressionValue(findViewById, "holder.findViewById<TextView>(R.id.nickname_tv)");
            ((TextView) findViewById).setText(((RankUser) this.item).getNickName());
            View findViewById2 = cachedHolder.findView(R.id.money_tv);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "holder.findViewById<TextView>(R.id.money_tv)");
            ((TextView) findViewById2).setText(((RankUser) this.item).getReward());
            View findViewById3 = cachedHolder.findView(R.id.reward_tv);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "holder.findViewById<TextView>(R.id.reward_tv)");
            ((TextView) findViewById3).setText(((RankUser) this.item).getMoney());
            return;
        }
        // A null holder throws, so binding never runs without one.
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
