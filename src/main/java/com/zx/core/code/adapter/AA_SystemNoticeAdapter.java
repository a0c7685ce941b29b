/*
 * Shows system notices from ChatMessage items, reusing the item_system_announcement row layout but
 * holding only its date and content views. The content is a ReadMoreTextView whose collapse and
 * expand labels are set once per holder. Each bind fills the text and time from the inherited item
 * field.
 */
package com.zx.core.code.adapter;

import com.fenberel.android.kuaibang.R;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.model.ChatMessage;
import app.ui.base.BaseRecyclerAdapter;
import app.util2.DateUtil;

import com.borjabravo.readmoretextview.ReadMoreTextView;

public class AA_SystemNoticeAdapter extends BaseRecyclerAdapter {
    public AA_SystemNoticeAdapter(Context context) {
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
        @BindView(R.id.content_tv)
        public ReadMoreTextView contentTv;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The labels are set once here and persist across rebinding, because recycling reuses
            // the same view. 展开 shows while the text is collapsed and 收起 while it is expanded.
            contentTv.setTrimCollapsedText("展开");
            contentTv.setTrimExpandedText("收起");
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder baseHolder, int i) {
        Holder holder = (Holder) baseHolder;
        ChatMessage item = (ChatMessage) this.item;
        holder.contentTv.setText(item.getContent());
        // The time is formatted to the minute from getTime() of the message's date.
        holder.dateTv.setText(DateUtil.formatTime(item.getTime().getTime(),"yyyy-MM-dd HH:mm"));
    }
}
