/*
 * Shows comments in a RecyclerView, one row per CommentRequest in the public comments list, which
 * callers assign after construction. onCreateViewHolder inflates a row, and CommentViewHolder
 * looks up its views once. onBindViewHolder then fills those views from the item at the bound
 * position.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.borjabravo.readmoretextview.ReadMoreTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sysaro.android.zxlib.view.CircleImageView;
import com.fenberel.android.kuaibang.R;

import java.util.List;

import app.model.CommentRequest;

public class CommentListAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Stays null until a caller sets it; getItemCount then reports 0, so no row is bound.
     */
    public List<CommentRequest> comments;


    public CommentListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return comments == null ? 0 : comments.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The row is inflated with the parent for layout params but not attached, because
        // RecyclerView attaches rows itself.
        return new CommentViewHolder(LayoutInflater.from(context).inflate(R.layout.item_comment, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        CommentViewHolder holder = (CommentViewHolder) viewHolder;
        // Any exception while filling the row is caught and dropped, so a failed bind leaves the
        // recycled row showing values from this bind and earlier ones.
        try{
            CommentRequest item = comments.get(position);
            holder.timeView.setText(item.getCreateTime());
            holder.contentView.setText(item.getContent());
            holder.ratingBar.setRating(item.getStar());
            holder.nicknameView.setText(item.getNickName());
            // The default user icon is shown while the avatar loads.
            Glide.with(context).load(item.getAvatar()).apply(new RequestOptions().placeholder(R.mipmap.default_user_icon)).into(holder.avatarView);
        }catch (Exception e){

        }
    }

    public class CommentViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView avatarView;
        public TextView nicknameView;
        public ReadMoreTextView contentView;
        public TextView timeView;
        public RatingBar ratingBar;

        public CommentViewHolder(@NonNull View view) {
            super(view);
            ratingBar = view.findViewById(R.id.task_comment_ratingbar);
            contentView = view.findViewById(R.id.comment_tv);
            // The collapse and expand labels of the read-more text are set once per holder, not on
            // every bind.
            contentView.setTrimCollapsedText("展开");
            contentView.setTrimExpandedText("收起");
            timeView = view.findViewById(R.id.time_tv);
            nicknameView = view.findViewById(R.id.name_tv);
            avatarView = view.findViewById(R.id.avatar_iv);

        }
    }
}
