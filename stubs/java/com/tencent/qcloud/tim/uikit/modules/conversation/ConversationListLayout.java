// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, not served) and the Tencent IM SDK calls the app makes;
// the IM traffic goes to the app's host, see ImServerClient for the endpoints.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

/** The conversation list view: a ListView on a ConversationListAdapter, clicks go to the adapter's listeners. */
public class ConversationListLayout extends LinearLayout {

    public interface OnItemClickListener {
        void onItemClick(View view, int position, ConversationInfo conversationInfo);
    }

    public interface OnItemLongClickListener {
        void OnItemLongClick(View view, int position, ConversationInfo conversationInfo);
    }

    private final ListView listView;
    private ConversationListAdapter adapter;

    public ConversationListLayout(Context context) {
        this(context, null);
    }

    public ConversationListLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConversationListLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        listView = new ListView(context);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (adapter != null && adapter.getOnItemClickListener() != null) {
                adapter.getOnItemClickListener().onItemClick(view, position, adapter.getItem(position));
            }
        });
        listView.setOnItemLongClickListener((parent, view, position, id) -> {
            if (adapter != null && adapter.getOnItemLongClickListener() != null) {
                adapter.getOnItemLongClickListener().OnItemLongClick(view, position, adapter.getItem(position));
                return true;
            }
            return false;
        });
    }

    public void setAdapter(ConversationListAdapter adapter) {
        this.adapter = adapter;
        listView.setAdapter(adapter);
    }

    /** The list showing the rows. */
    public ListView getListView() {
        return listView;
    }
}
