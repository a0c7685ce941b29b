/*
 * Shows system announcements in item_system_announcement rows with message text, creation time to
 * the minute, and a title. The AnnouncementItem comes from the inherited item field. After the
 * text is set, a LineEllipsisTask is queued on the content view. Taps on the more layout go to an
 * AnnouncementClickListener given this adapter and the position.
 */
package com.zx.core.code.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adapter.AnnouncementClickListener;
import app.adapter.LineEllipsisTask;
import app.model.AnnouncementItem;
import app.ui.base.BaseRecyclerAdapter;
import app.util2.DateUtil;

import com.king.zxing.R;

public class AA_SystemAnnouncementAdapter extends BaseRecyclerAdapter {
    public AA_SystemAnnouncementAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_system_announcement;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new Holder(view);
    }

    public class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.date_tv)
        public TextView dateTv;
        @BindView(R.id.title_tv)
        public TextView titleTv;
        @BindView(R.id.content_tv)
        public TextView contentTv;
        @BindView(R.id.line)
        public View line;
        @BindView(R.id.more_layout)
        public LinearLayout more_layout;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder baseHolder, int i) {
        Holder holder = (Holder) baseHolder;

        // This local item hides the inherited field of the same name and views it as an
        // AnnouncementItem.
        AnnouncementItem item = (AnnouncementItem) this.item;
        holder.contentTv.setText(item.getMessage());
        // post queues the task on the view's message queue, so it runs on the UI thread after this
        // bind returns and after the new text is in place.
        holder.contentTv.post(new LineEllipsisTask( this,holder));
        holder.dateTv.setText(DateUtil.formatTime(item.getCreateTime().getTime(),"yyyy-MM-dd HH:mm"));
        // An empty or null title falls back to the fixed heading 系统公告.
        if(TextUtils.isEmpty(item.getTittle())){
            holder.titleTv.setText("系统公告");
        }else {
            holder.titleTv.setText(item.getTittle());
        }
        holder.more_layout.setOnClickListener(new AnnouncementClickListener(this,i));
    }
}
