// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, not served) and the Tencent IM SDK calls the app makes;
// the IM traffic goes to the app's host, see ImServerClient for the endpoints.
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import com.tencent.qcloud.tim.uikit.ImServerClient;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/** Loads, sends and marks read the messages of the current chat. */
public abstract class ChatManagerKit {

    /** Messages per page. */
    public static final int PAGE_SIZE = 20;

    /** Error code when no IM user is logged in. */
    public static final int ERR_NOT_LOGGED_IN = 6014;

    protected ChatInfo currentChatInfo;

    /**
     * Loads a page of the current chat: the newest when lastMessage is null (and the chat is then
     * marked read), otherwise the page before lastMessage. The callback gets a ChatProvider
     * holding just that page, oldest first.
     */
    public void loadChatMessages(MessageInfo lastMessage, IUIKitCallBack callBack) {
        ChatInfo chat = currentChatInfo;
        if (chat == null) {
            callBack.onError("ChatManagerKit", -1, "no current chat");
            return;
        }
        loadMessages(chat, lastMessage == null ? null : lastMessage.getId(), null, callBack);
    }

    /** Ends the current chat. */
    public void destroyChat() {
        currentChatInfo = null;
    }

    /**
     * A page of chat's messages: before an id, after an id (all newer ones), or the newest page
     * when both are null (which also marks the chat read).
     */
    public static void loadMessages(ChatInfo chat, String before, String after, IUIKitCallBack callBack) {
        String user = TUIKit.getLoginUser();
        if (user == null) {
            callBack.onError("ChatManagerKit", ERR_NOT_LOGGED_IN, "IM not logged in");
            return;
        }
        Map<String, String> query = new HashMap<>();
        query.put("user", user);
        query.put("peer", chat.getId());
        query.put("count", String.valueOf(PAGE_SIZE));
        query.put("before", before);
        query.put("after", after);
        ImServerClient.get("im/messages", query, new ImServerClient.Result() {
            @Override
            public void onSuccess(Object data) {
                ChatProvider page = new ChatProvider();
                JSONArray array = data instanceof JSONArray ? (JSONArray) data : new JSONArray();
                boolean unread = false;
                for (int i = 0; i < array.length(); i++) {
                    JSONObject json = array.optJSONObject(i);
                    if (json != null) {
                        MessageInfo info = MessageInfoUtil.fromJson(json, user);
                        unread |= !info.isSelf() && !info.isRead();
                        page.getDataSource().add(info);
                    }
                }
                if ((before == null && after == null) || unread) {
                    markRead(chat.getId());
                }
                callBack.onSuccess(page);
            }

            @Override
            public void onError(int code, String message) {
                callBack.onError("ChatManagerKit", code, message);
            }
        });
    }

    /** Marks peer's messages to the logged-in user read, then refreshes the unread counts. */
    public static void markRead(String peer) {
        String user = TUIKit.getLoginUser();
        if (user == null) {
            return;
        }
        JSONObject body = new JSONObject();
        try {
            body.put("user", user);
            body.put("peer", peer);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        ImServerClient.post("im/read", body, new ImServerClient.Result() {
            @Override
            public void onSuccess(Object data) {
                ConversationManagerKit.getInstance().loadConversation(null);
            }

            @Override
            public void onError(int code, String message) {
            }
        });
    }

    /**
     * Sends message to chat's peer. On success the message gets the server's id and time and the
     * callback gets it; on failure it is marked failed.
     */
    public static void sendMessage(ChatInfo chat, MessageInfo message, IUIKitCallBack callBack) {
        String user = TUIKit.getLoginUser();
        if (user == null) {
            message.setStatus(MessageInfo.MSG_STATUS_SEND_FAIL);
            callBack.onError("ChatManagerKit", ERR_NOT_LOGGED_IN, "IM not logged in");
            return;
        }
        message.setFromUser(user);
        message.setPeer(chat.getId());
        message.setStatus(MessageInfo.MSG_STATUS_SENDING);
        JSONObject body = new JSONObject();
        try {
            body.put("from", user);
            body.put("to", chat.getId());
            body.put("type", MessageInfoUtil.typeName(message));
            body.put("text", message.getText() == null ? "" : message.getText());
            body.put("extra", message.getMsgType() == MessageInfo.MSG_TYPE_CUSTOM ? String.valueOf(message.getExtra()) : "");
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        ImServerClient.post("im/send", body, new ImServerClient.Result() {
            @Override
            public void onSuccess(Object data) {
                if (data instanceof JSONObject) {
                    MessageInfo stored = MessageInfoUtil.fromJson((JSONObject) data, user);
                    message.setId(stored.getId());
                    message.setMsgTime(stored.getMsgTime());
                }
                message.setStatus(MessageInfo.MSG_STATUS_SEND_SUCCESS);
                callBack.onSuccess(message);
            }

            @Override
            public void onError(int code, String errorMessage) {
                message.setStatus(MessageInfo.MSG_STATUS_SEND_FAIL);
                callBack.onError("ChatManagerKit", code, errorMessage);
            }
        });
    }
}
