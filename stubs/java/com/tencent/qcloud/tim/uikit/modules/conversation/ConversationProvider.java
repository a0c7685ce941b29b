// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, not served) and the Tencent IM SDK calls the app makes;
// the IM traffic goes to the app's host, see ImServerClient for the endpoints.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.ArrayList;
import java.util.List;

/** The conversations shown in a list, newest first, and the adapter showing them. */
public class ConversationProvider {

    private final List<ConversationInfo> dataSource = new ArrayList<>();
    private ConversationListAdapter adapter;

    public List<ConversationInfo> getDataSource() {
        return dataSource;
    }

    void attachAdapter(ConversationListAdapter adapter) {
        this.adapter = adapter;
        ConversationManagerKit.getInstance().onShown(this);
    }

    /** Removes the conversation (by id) and refreshes the list showing it. */
    public boolean deleteConversation(String id) {
        for (int i = 0; i < dataSource.size(); i++) {
            if (dataSource.get(i).getId().equals(id)) {
                dataSource.remove(i);
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                return true;
            }
        }
        return false;
    }
}
