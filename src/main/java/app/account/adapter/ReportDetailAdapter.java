/*
 * Binds one row of a report detail list from the adapter's current RankPost: avatar, nickname,
 * formatted time, a state-dependent title and text, and a nine-grid of attached images. The base
 * adapter inflates the layout from getItemLayoutId and wraps it through createViewHolder.
 * onBindViewHolder then fills the views it finds through that CachedViewHolder. GlideImageLoader
 * draws the image cells, and taps on them go to an ImagePreviewListener built on this adapter.
 */
package app.account.adapter;

import com.fenberel.android.kuaibang.R;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.MsgUtils;
import app.rank.model.RankPost;
import app.ui.base.BaseViewHolderAdapter;
import app.util2.DateUtil;

import com.bumptech.glide.Glide;
import com.sysaro.android.zxlib.view.nine.NineGridImageView;

import kotlin.jvm.internal.Intrinsics;

public final class ReportDetailAdapter extends BaseViewHolderAdapter {
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // A null holder fails the Kotlin null check, which throws before the trailing throw is
        // reached.
        if (viewHolder != null) {
            CachedViewHolder cachedHolder = (CachedViewHolder) viewHolder;
            NineGridImageView nineGridImageView = (NineGridImageView) cachedHolder.findView(R.id.nine_grid_image_view);
            GlideImageLoader glideImageLoader = new GlideImageLoader();
            View contentView = cachedHolder.findView(R.id.content_tv);
            Intrinsics.checkNotNullExpressionValue(contentView, "holder.findViewById<TextView>(R.id.content_tv)");
            TextView contentTv = (TextView) contentView;
            // State 0 labels the text as a report reason and any other state as a defense
            // statement, and the same check chooses the title below. If the content or its text is
            // null, StringBuilder appends the literal "null" after the label.
            if (((RankPost) this.item).getState() == 0) {
                StringBuilder text = MsgUtils.builder("举报理由：");
                RankPost.PostContent content = ((RankPost) this.item).getContent();
                text.append(content != null ? content.getContent() : null);
                contentTv.setText(text.toString());
            } else {
                StringBuilder text = MsgUtils.builder("辩诉陈词：");
                RankPost.PostContent content = ((RankPost) this.item).getContent();
                text.append(content != null ? content.getContent() : null);
                contentTv.setText(text.toString());
            }
            View nicknameTv = cachedHolder.findView(R.id.nickname_tv);
            Intrinsics.checkNotNullExpressionValue(nicknameTv, "holder.findViewById<TextView>(R.id.nickname_tv)");
            ((TextView) nicknameTv).setText(((RankPost) this.item).getNickname());
            View timeTv = cachedHolder.findView(R.id.time_tv);
            Intrinsics.checkNotNullExpressionValue(timeTv, "holder.findViewById<TextView>(R.id.time_tv)");
            ((TextView) timeTv).setText(DateUtil.format2(((RankPost) this.item).getTime()));
            View contentTitleTv = cachedHolder.findView(R.id.content_title);
            Intrinsics.checkNotNullExpressionValue(contentTitleTv, "holder.findViewById<TextView>(R.id.content_title)");
            ((TextView) contentTitleTv).setText(((RankPost) this.item).getState() == 0 ? "举报内容" : "辩诉内容");
            // If the avatar load fails, Glide falls back to the default avatar image.
            Glide.with(this.context).load(((RankPost) this.item).getAvatar()).error(R.mipmap.ic_default_avatar).into((ImageView) cachedHolder.findView(R.id.headIv));
            // A new loader is set on every bind. The grid uses show style 0 and holds at most 9
            // images, and a post with no content passes null as the image list.
            nineGridImageView.setAdapter(glideImageLoader);
            nineGridImageView.setShowStyle(0);
            nineGridImageView.setMaxSize(9);
            RankPost.PostContent content = ((RankPost) this.item).getContent();
            nineGridImageView.setImagesData(content != null ? content.getUrls() : null);
            // A tap on a grid image goes to an ImagePreviewListener that holds this adapter.
            nineGridImageView.setItemImageClickListener(new ImagePreviewListener<>(this));
            return;
        }
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        throw null;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_report_detail;
    }

    @Override
    public CachedViewHolder createViewHolder(View view) {
        if (view != null) {
            return new CachedViewHolder(view);
        }
        Intrinsics.checkNotNullParameter(view, "v");
        throw null;
    }

    public ReportDetailAdapter(Context context) {
        super(context);
    }
}
