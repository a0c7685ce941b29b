// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, not served) and the Tencent IM SDK calls the app makes;
// the IM traffic goes to the app's host, see ImServerClient for the endpoints.
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

/** The messages of a chat, oldest first, and who to tell when they change. */
public class ChatProvider {

    /** Told after the list changed. */
    public interface OnChangedListener {
        void onChanged();
    }

    private final List<MessageInfo> dataSource = new ArrayList<>();
    private OnChangedListener listener;

    public List<MessageInfo> getDataSource() {
        return dataSource;
    }

    public void setOnChangedListener(OnChangedListener listener) {
        this.listener = listener;
    }

    public void notifyChanged() {
        if (listener != null) {
            listener.onChanged();
        }
    }

    /** The newest message the server stored, or null. */
    public MessageInfo lastStored() {
        for (int i = dataSource.size() - 1; i >= 0; i--) {
            if (dataSource.get(i).getId() != null) {
                return dataSource.get(i);
            }
        }
        return null;
    }

    /** The oldest message the server stored, or null. */
    public MessageInfo firstStored() {
        for (MessageInfo info : dataSource) {
            if (info.getId() != null) {
                return info;
            }
        }
        return null;
    }

    /** Whether a message with this server id is already listed. */
    public boolean contains(String id) {
        for (MessageInfo info : dataSource) {
            if (id != null && id.equals(info.getId())) {
                return true;
            }
        }
        return false;
    }
}
