// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, not served) and the Tencent IM SDK calls the app makes;
// the IM traffic goes to the app's host, see ImServerClient for the endpoints.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatProvider;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.Map;

/**
 * The message list. Row 0 is a header ("earlier messages") that loads the previous page, so the
 * positions passed to the listener are the message's index + 1.
 */
public class MessageLayout extends ListView {

    /** Clicks on the messages. */
    public interface OnItemClickListener {
        /** A custom message (task card) was tapped. */
        void onItemClick(MessageInfo messageInfo);

        void onUserIconClick(View view, int position, MessageInfo messageInfo);

        /** A line "{n.question}" of the auto-reply list was tapped; item is "n.question". */
        void onCustomMsgClick(String item, MessageInfo messageInfo);

        void onMessageLongClick(View view, int position, MessageInfo messageInfo);
    }

    private final TextView header;
    private final MessageAdapter adapter = new MessageAdapter();
    private ChatProvider provider;
    private OnItemClickListener onItemClickListener;

    public MessageLayout(Context context) {
        this(context, null);
    }

    public MessageLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        header = new TextView(context);
        header.setText("查看更早的消息");
        header.setGravity(Gravity.CENTER);
        header.setPadding(0, dp(8), 0, dp(8));
        addHeaderView(header);
        setDivider(null);
        setAdapter(adapter);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /** Shows provider's messages. */
    public void setProvider(ChatProvider provider) {
        this.provider = provider;
        provider.setOnChangedListener(() -> {
            adapter.notifyDataSetChanged();
            setSelection(adapter.getCount());
        });
        adapter.notifyDataSetChanged();
    }

    /** Runs action when the header is tapped. */
    public void setOnLoadMoreListener(View.OnClickListener action) {
        header.setOnClickListener(action);
    }

    /** The long-press menu of the message at index: copy its text. */
    public void showItemPopMenu(int index, MessageInfo messageInfo, View view) {
        if (messageInfo == null || view == null) {
            return;
        }
        PopupMenu menu = new PopupMenu(getContext(), view);
        String text = messageInfo.getMsgType() == MessageInfo.MSG_TYPE_CUSTOM
                ? messageInfo.getText() : String.valueOf(messageInfo.getExtra());
        // Copy is the only entry in this stub's long-press menu. TUIKit's own menu also offers
        // deleting a message and, for one's own messages, revoking it.
        menu.getMenu().add("复制").setOnMenuItemClickListener(item -> {
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("message", text));
            return true;
        });
        menu.show();
    }

    private final class MessageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return provider == null ? 0 : provider.getDataSource().size();
        }

        @Override
        public MessageInfo getItem(int index) {
            return provider.getDataSource().get(index);
        }

        @Override
        public long getItemId(int index) {
            return index;
        }

        @Override
        public View getView(int index, View convertView, ViewGroup parent) {
            MessageInfo info = getItem(index);
            int position = index + getHeaderViewsCount();
            Context context = parent.getContext();
            switch (info.getMsgType()) {
                case MessageInfo.MSG_TYPE_TIPS: {
                    TextView tips = new TextView(context);
                    tips.setGravity(Gravity.CENTER);
                    tips.setTextColor(Color.GRAY);
                    tips.setTextSize(12);
                    tips.setPadding(dp(16), dp(6), dp(16), dp(6));
                    tips.setText(String.valueOf(info.getExtra()));
                    return tips;
                }
                case MessageInfo.MSG_TYPE_AUTO_REPLY:
                    return row(context, info, position, autoReplyList(context, info));
                case MessageInfo.MSG_TYPE_IMAGE: {
                    ImageView image = new ImageView(context);
                    image.setAdjustViewBounds(true);
                    image.setMaxHeight(dp(160));
                    image.setMaxWidth(dp(160));
                    Glide.with(context).load(info.getDataUri()).into(image);
                    return row(context, info, position, image);
                }
                case MessageInfo.MSG_TYPE_CUSTOM: {
                    Map<String, String> data = MessageInfoUtil.resolveCustomMsg(String.valueOf(info.getExtra()));
                    TextView card = bubble(context, info);
                    String title = data.get("title");
                    String depict = data.get("depict");
                    card.setText((title == null ? info.getText() : title)
                            + (depict == null || depict.isEmpty() ? "" : "\n" + depict) + "\n点击查看任务");
                    card.setOnClickListener(v -> {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(info);
                        }
                    });
                    return row(context, info, position, card);
                }
                // Every other message type, including voice, video and file, is shown here as the
                // plain text of its extra. TUIKit draws its own kind of view for each of these
                // types.
                default: {
                    TextView text = bubble(context, info);
                    text.setText(String.valueOf(info.getExtra()));
                    return row(context, info, position, text);
                }
            }
        }

        private TextView bubble(Context context, MessageInfo info) {
            TextView bubble = new TextView(context);
            bubble.setPadding(dp(10), dp(8), dp(10), dp(8));
            bubble.setBackgroundColor(info.isSelf() ? Color.rgb(0xA0, 0xE7, 0x59) : Color.WHITE);
            bubble.setTextColor(Color.BLACK);
            return bubble;
        }

        private View autoReplyList(Context context, MessageInfo info) {
            LinearLayout list = new LinearLayout(context);
            list.setOrientation(LinearLayout.VERTICAL);
            list.setBackgroundColor(Color.WHITE);
            list.setPadding(dp(10), dp(8), dp(10), dp(8));
            for (String line : String.valueOf(info.getExtra()).split("\n")) {
                TextView lineView = new TextView(context);
                if (line.startsWith("{") && line.endsWith("}")) {
                    String item = line.substring(1, line.length() - 1);
                    lineView.setText(item);
                    lineView.setTextColor(Color.BLUE);
                    lineView.setOnClickListener(v -> {
                        if (onItemClickListener != null) {
                            onItemClickListener.onCustomMsgClick(item, info);
                        }
                    });
                } else {
                    lineView.setText(line);
                    lineView.setTextColor(Color.BLACK);
                }
                list.addView(lineView);
            }
            return list;
        }

        /** Avatar and content side by side, own messages on the right; a failed send is marked "!". */
        private View row(Context context, MessageInfo info, int position, View content) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setPadding(dp(8), dp(6), dp(8), dp(6));
            row.setGravity(info.isSelf() ? Gravity.END : Gravity.START);
            // The avatar is only the first character of the sender id on a grey square, or "?"
            // when there is no sender. TUIKit's row loads the sender's face image instead.
            TextView avatar = new TextView(context);
            String from = info.getFromUser();
            avatar.setText(from == null || from.isEmpty() ? "?" : from.substring(0, 1));
            avatar.setGravity(Gravity.CENTER);
            avatar.setBackgroundColor(Color.LTGRAY);
            avatar.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onUserIconClick(v, position, info);
                }
            });
            content.setOnLongClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onMessageLongClick(v, position, info);
                    return true;
                }
                return false;
            });
            LinearLayout.LayoutParams avatarParams = new LinearLayout.LayoutParams(dp(40), dp(40));
            LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            contentParams.setMargins(dp(8), 0, dp(8), 0);
            TextView status = new TextView(context);
            status.setTextColor(Color.RED);
            status.setText(info.getStatus() == MessageInfo.MSG_STATUS_SEND_FAIL ? "!" : "");
            if (info.isSelf()) {
                row.addView(status);
                row.addView(content, contentParams);
                row.addView(avatar, avatarParams);
            } else {
                row.addView(avatar, avatarParams);
                row.addView(content, contentParams);
            }
            return row;
        }
    }
}
