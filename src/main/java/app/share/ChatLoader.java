package app.share;

import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatProvider;

/**
 * Opens the chat with one of the notice accounts (SysUserConfig ids) while a screen shows its
 * notices: loading the newest messages marks the conversation read, so the unread badge clears.
 * clearChat() ends that chat when the screen goes away.
 */
public class ChatLoader {

    public ChatInfo chatInfo;
    public ChatProvider provider;

    public void loadChatHistory(String id) {
        chatInfo = new ChatInfo();
        chatInfo.setType(1);
        chatInfo.setId(id);
        C2CChatManagerKit manager = C2CChatManagerKit.getInstance();
        manager.setCurrentChatInfo(chatInfo);
        manager.loadChatMessages(null, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                provider = (ChatProvider) data;
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
            }
        });
    }

    public void clearChat() {
        C2CChatManagerKit.getInstance().destroyChat();
        provider = null;
    }
}
