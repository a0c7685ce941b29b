/*
 * Binds bid records into a RecyclerView list. The base adapter asks for the item layout id and a
 * holder, and the holder finds the six child views once. Binding fills them from the inherited
 * item field, not from the position argument.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sysaro.android.zxlib.view.CircleImageView;

import app.model.RewardRecord;
import app.share.AppHelper;
import app.ui.base.BaseRecyclerAdapter;
import app.util2.DateUtil;
import app.text.MsgUtils;
import com.zx.core.R;

public class BidRecordAdapter extends BaseRecyclerAdapter {

    /**
     * Looks up each child view once when the holder is created, so binding does not search the
     * view tree again for every row.
     */
    public class BidRecordHolder extends RecyclerView.ViewHolder {
        public CircleImageView avatarView;
        public TextView bidTimeView;
        public TextView categoryView;
        public TextView nameView;
        public TextView nickNameView;
        public TextView priceView;

        public BidRecordHolder(View view) {
            super(view);
            avatarView = view.findViewById(R.id.bidAvatarImageView);
            nickNameView = view.findViewById(R.id.bidNickNameTextView);
            bidTimeView = view.findViewById(R.id.bidBidTimeTextView);
            priceView = view.findViewById(R.id.bidPriceTextView);
            categoryView = view.findViewById(R.id.bidCategoryTextView);
            nameView = view.findViewById(R.id.bidProjectNameTextView);
        }
    }

    public BidRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_bid_record;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new BidRecordHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BidRecordHolder holder = (BidRecordHolder) viewHolder;
        // The default avatar image is shown while the remote avatar loads.
        Glide.with(context).load(((RewardRecord) item).getAvatar())
                .apply(new RequestOptions().placeholder(R.mipmap.ic_default_avatar))
                .into(holder.avatarView);

        holder.nickNameView.setText(((RewardRecord) item).getNickName());
        // The creation time is formatted to minute precision with a 竞价时间： prefix.
        holder.bidTimeView.setText(MsgUtils.newBuilder("竞价时间：").append(
                DateUtil.formatTime(((RewardRecord) item).getCreateTime().getTime(), "yyyy-MM-dd HH:mm")
        ).toString());
        // setScale(2) with no rounding mode pads to two decimals, e.g. 5 becomes 5.00 and 5.5
        // becomes 5.50. An amount with more than two nonzero decimals throws ArithmeticException.
        holder.priceView.setText(MsgUtils.newBuilder("¥").append(((RewardRecord) item).getMoney().setScale(2)).toString());
        // The category id is unboxed to int before the display name is looked up.
        holder.categoryView.setText(AppHelper.getTaskTypeName(((RewardRecord) item).getCategoryId().intValue()));
        holder.nameView.setText(((RewardRecord) item).getName());
    }
}
