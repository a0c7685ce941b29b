/*
 * Fills friend-rank rows in a RecyclerView. Each row gets a rank number and a background that
 * depends on its position: a medal image for the first three rows and a numbered badge for the
 * rest. It also gets an avatar loaded through Glide, and nickname and amount texts taken from the
 * RankRecord in this.item.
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

import app.rank.model.RankRecord;
import app.task.step.BadgeDrawable;
import app.ui.base.BaseViewHolderAdapter;
import com.bumptech.glide.Glide;

public final class RankAdapter extends BaseViewHolderAdapter {
  public RankAdapter(Context context) {
    super(context);
  }

  @Override
  public int getItemLayoutId() {
    return R.layout.item_friend_rank;
  }

  @Override
  public CachedViewHolder createViewHolder(View view) {
    return new CachedViewHolder(view);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    CachedViewHolder viewHolder = (CachedViewHolder) holder;
    TextView markTv = (TextView) viewHolder.findView(R.id.mark_tv);
    // Ranks are 1-based, so position 0 shows rank 1.
    int rank = position + 1;
    markTv.setText(String.valueOf(rank));
    // The first three positions get fixed backgrounds; later ones show their rank in a badge drawable.
    Drawable background;
    if (position != 0) {
      if (position != 1) {
        if (position != 2) {
          // Rows are recycled, so the TextView may still carry a BadgeDrawable from an earlier
          // bind, and that drawable is reused instead of rebuilt.
          background = markTv.getBackground();
          // If there is no background, or a medal bitmap is left from a top-three row, a new red
          // BadgeDrawable is created and installed.
          if (background == null || !(background instanceof BadgeDrawable)) {
            background = new BadgeDrawable();
            ((BadgeDrawable) background).color = Color.parseColor("#FF484D");
            markTv.setBackground(background);
          }

          // The badge draws the number itself, so the text set above is cleared. For example,
          // position 5 stores 6 in the badge's number, shows no text, and invalidateSelf makes the
          // badge redraw with the new value.
          markTv.setText("");
          ((BadgeDrawable) background).number = rank;
          ((BadgeDrawable) background).invalidateSelf();
        } else {
          // For position 2 the medal is shown under the text "3" set above, which stays because
          // only badge rows clear their text.
          markTv.setBackgroundResource(R.mipmap.ic_rank_3);
        }
      } else {
        markTv.setBackgroundResource(R.mipmap.ic_rank_2);
      }
    } else {
      markTv.setBackgroundResource(R.mipmap.ic_rank_1);
    }

    // If the avatar fails to load, Glide shows the default avatar instead.
    Glide.with(this.context).load(((RankRecord) this.item).getAvatar()).error(R.mipmap.ic_default_avatar).into((ImageView) viewHolder.findView(R.id.headIv));
    ((TextView) viewHolder.findView(R.id.nickname_tv)).setText(((RankRecord) this.item).getNickName());
    ((TextView) viewHolder.findView(R.id.money_tv)).setText(((RankRecord) this.item).getReward());
    ((TextView) viewHolder.findView(R.id.reward_tv)).setText(((RankRecord) this.item).getMoney());
  }
}
