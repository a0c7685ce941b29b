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
import com.bumptech.glide.RequestBuilder;
import com.sysaro.android.zxlib.view.nine.NineGridImageView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Row of a report's details. State 0 is the report itself, and any other state is a defence
 * statement.
 */
public final class ReportDetailAdapter extends BaseViewHolderAdapter {
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder != null) {
            CachedViewHolder cachedHolder = (CachedViewHolder) viewHolder;
            NineGridImageView nineGridImageView = (NineGridImageView) cachedHolder.findView(R.id.nine_grid_image_view);
            // A new image loader is created on every bind.
            GlideImageLoader glideImageLoader = new GlideImageLoader();
            View findViewById = cachedHolder.findView(R.id.content_tv);
            Intrinsics.checkNotNullExpressionValue(findViewById, "holder.findViewById<TextView>(R.id.content_tv)");
            TextView textView = (TextView) findViewById;
            // State 0 picks the report-reason prefix and every other value picks the defence
            // prefix. The content title below uses the same split.
            if (((RankPost) this.item).getState() == 0) {
                StringBuilder text = MsgUtils.builder("举报理由：");
                RankPost.PostContent content2 = ((RankPost) this.item).getContent();
                // With no content, a null String is appended, so the text ends in "null".
                text.append(content2 != null ? content2.getContent() : null);
                String sb = text.toString();
                textView.setText(sb);
            } else {
                StringBuilder text2 = MsgUtils.builder("辩诉陈词：");
                RankPost.PostContent content3 = ((RankPost) this.item).getContent();
                text2.append(content3 != null ? content3.getContent() : null);
                String sb2 = text2.toString();
                textView.setText(sb2);
            }
            View findViewById2 = cachedHolder.findView(R.id.nickname_tv);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "holder.findViewById<TextView>(R.id.nickname_tv)");
            ((TextView) findViewById2).setText(((RankPost) this.item).getNickname());
            View findViewById3 = cachedHolder.findView(R.id.time_tv);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "holder.findViewById<TextView>(R.id.time_tv)");
            ((TextView) findViewById3).setText(DateUtil.format2(((RankPost) this.item).getTime()));
            View findViewById4 = cachedHolder.findView(R.id.content_title);
            Intrinsics.checkNotNullExpressionValue(findViewById4, "holder.findViewById<TextView>(R.id.content_title)");
            ((TextView) findViewById4).setText(((RankPost) this.item).getState() == 0 ? "举报内容" : "辩诉内容");
            ((RequestBuilder) Glide.with(this.context).load(((RankPost) this.item).getAvatar()).error(R.mipmap.ic_default_avatar)).into((ImageView) cachedHolder.findView(R.id.headIv));
            nineGridImageView.setAdapter(glideImageLoader);
            nineGridImageView.setShowStyle(0);
            // The grid shows at most nine images. With no content it receives null data.
            nineGridImageView.setMaxSize(9);
            RankPost.PostContent content4 = ((RankPost) this.item).getContent();
            nineGridImageView.setImagesData(content4 != null ? content4.getUrls() : null);
            nineGridImageView.setItemImageClickListener(new ImagePreviewListener<>(this));
            return;
        }
        // A null holder throws instead of being bound.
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
