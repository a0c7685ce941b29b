// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, not served) and the Tencent IM SDK calls the app makes;
// the IM traffic goes to the app's host, see ImServerClient for the endpoints.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

/** Rows of a conversation list: title, last message, time and unread badge. */
public class ConversationListAdapter extends BaseAdapter {

    private ConversationProvider provider;
    private ConversationListLayout.OnItemClickListener onItemClickListener;
    private ConversationListLayout.OnItemLongClickListener onItemLongClickListener;

    public void setDataProvider(ConversationProvider provider) {
        this.provider = provider;
        if (provider != null) {
            provider.attachAdapter(this);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ConversationListLayout.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(ConversationListLayout.OnItemLongClickListener listener) {
        this.onItemLongClickListener = listener;
    }

    ConversationListLayout.OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    ConversationListLayout.OnItemLongClickListener getOnItemLongClickListener() {
        return onItemLongClickListener;
    }

    @Override
    public int getCount() {
        return provider == null ? 0 : provider.getDataSource().size();
    }

    @Override
    public ConversationInfo getItem(int position) {
        return provider.getDataSource().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Context context = parent.getContext();
        Row row = convertView instanceof Row ? (Row) convertView : new Row(context);
        ConversationInfo info = getItem(position);
        // No conversation icon is shown, although each loaded conversation is given one. TUIKit's
        // own row shows it beside the title.
        row.title.setText(info.getTitle());
        row.message.setText(info.getLastMessageText());
        // The time is always written as month-day hour:minute, from the seconds value times 1000.
        // TUIKit's own row formats it relative to the current day instead.
        row.time.setText(info.getLastMessageTime() > 0
                ? DateFormat.format("MM-dd HH:mm", info.getLastMessageTime() * 1000L) : "");
        int unread = info.getUnRead();
        row.unread.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        row.unread.setText(unread > 99 ? "99+" : String.valueOf(unread));
        return row;
    }

    /** One row, built in code. */
    static final class Row extends LinearLayout {
        final TextView title;
        final TextView message;
        final TextView time;
        final TextView unread;

        Row(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER_VERTICAL);
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
            setPadding(pad, pad, pad, pad);
            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(VERTICAL);
            title = new TextView(context);
            title.setTextSize(16);
            title.setTextColor(Color.BLACK);
            message = new TextView(context);
            message.setSingleLine(true);
            message.setEllipsize(TextUtils.TruncateAt.END);
            texts.addView(title);
            texts.addView(message);
            addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            time = new TextView(context);
            addView(time);
            unread = new TextView(context);
            unread.setTextColor(Color.WHITE);
            unread.setBackgroundColor(Color.RED);
            unread.setGravity(Gravity.CENTER);
            unread.setPadding(pad / 2, 0, pad / 2, 0);
            addView(unread);
        }
    }
}
