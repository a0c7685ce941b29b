// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, not served) and the Tencent IM SDK calls the app makes;
// the IM traffic goes to the app's host, see ImServerClient for the endpoints.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import com.tencent.qcloud.tim.uikit.ImServerClient;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.UnReadManager;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.SysUserConfig;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Loads the logged-in user's conversations. Conversations with the notice accounts are left out
 * of the list and counted into UnReadManager instead, together with the chats' unread total.
 */
public class ConversationManagerKit {

    private static final ConversationManagerKit INSTANCE = new ConversationManagerKit();

    /** The providers adapters show, which deleteConversation removes from. */
    private final Map<ConversationProvider, Boolean> shown = new WeakHashMap<>();

    private ConversationManagerKit() {
    }

    public static ConversationManagerKit getInstance() {
        return INSTANCE;
    }

    /** Loads the conversations; callBack (may be null) gets a ConversationProvider. */
    public void loadConversation(IUIKitCallBack callBack) {
        String user = TUIKit.getLoginUser();
        if (user == null) {
            if (callBack != null) {
                callBack.onError("ConversationManagerKit", ChatManagerKit.ERR_NOT_LOGGED_IN, "IM not logged in");
            }
            return;
        }
        ImServerClient.get("im/conversations", Collections.singletonMap("user", user), new ImServerClient.Result() {
            @Override
            public void onSuccess(Object data) {
                ConversationProvider loaded = new ConversationProvider();
                int[] counts = new int[5];
                JSONArray array = data instanceof JSONArray ? (JSONArray) data : new JSONArray();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject json = array.optJSONObject(i);
                    if (json == null) {
                        continue;
                    }
                    String peer = json.optString("peer", "");
                    int unread = json.optInt("unread", 0);
                    counts[UnReadManager.typeOf(peer)] += unread;
                    if (SysUserConfig.of(peer) != null) {
                        continue;
                    }
                    ConversationInfo info = new ConversationInfo();
                    info.setId(peer);
                    String title = json.optString("title", "");
                    info.setTitle(title.isEmpty() ? peer : title);
                    info.setIconUrl(json.optString("face", ""));
                    info.setLastMessageText(json.optString("lastText", ""));
                    info.setLastMessageTime(json.optLong("lastTime", 0));
                    info.setUnRead(unread);
                    loaded.getDataSource().add(info);
                }
                UnReadManager.getInstance().setAll(counts);
                if (callBack != null) {
                    callBack.onSuccess(loaded);
                }
            }

            @Override
            public void onError(int code, String message) {
                if (callBack != null) {
                    callBack.onError("ConversationManagerKit", code, message);
                }
            }
        });
    }

    /** An adapter started showing provider. */
    void onShown(ConversationProvider provider) {
        shown.put(provider, Boolean.TRUE);
    }

    /** Deletes the conversation for the logged-in user, on the server and from the shown list. */
    public void deleteConversation(int position, ConversationInfo conversation) {
        for (ConversationProvider provider : new ArrayList<>(shown.keySet())) {
            provider.deleteConversation(conversation.getId());
        }
        String user = TUIKit.getLoginUser();
        if (user == null) {
            return;
        }
        JSONObject body = new JSONObject();
        try {
            body.put("user", user);
            body.put("peer", conversation.getId());
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        ImServerClient.post("im/conversations/delete", body, new ImServerClient.Result() {
            @Override
            public void onSuccess(Object data) {
                loadConversation(null);
            }

            @Override
            public void onError(int code, String message) {
            }
        });
    }
}
