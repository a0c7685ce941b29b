// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, not served) and the Tencent IM SDK calls the app makes;
// the IM traffic goes to the app's host, see ImServerClient for the endpoints.
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatProvider;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.List;
import java.util.Map;

/**
 * A chat screen built in code: title bar, message list and input bar. It loads the chat's
 * messages from the server, sends what is typed, checks for new messages every few seconds while
 * shown, and can show local rows: tips, a reply, and the auto-reply question list (a sent question
 * found in the problems map is answered locally with its answer).
 */
public class ChatLayout extends LinearLayout {

    /** How often new messages are fetched while the chat is shown. */
    public static final long POLL_INTERVAL_MS = 3000L;

    private final TitleBarLayout titleBar;
    private final MessageLayout messageLayout;
    private final InputLayout inputLayout;
    private final ChatProvider provider = new ChatProvider();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable poll = this::pollNewMessages;

    private ChatInfo chatInfo;
    private boolean loaded;
    private boolean autoReply;
    private String customMsg;
    private Map<String, String> problems;
    private String taskUri;

    public ChatLayout(Context context) {
        this(context, null);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        titleBar = new TitleBarLayout(context);
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        messageLayout = new MessageLayout(context);
        addView(messageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        inputLayout = new InputLayout(context);
        addView(inputLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        messageLayout.setProvider(provider);
    }

    /** Wires the default behaviour: back closes the page, typed messages are sent, the header loads older ones. */
    public void initDefault() {
        titleBar.setOnLeftClickListener(v -> {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
        inputLayout.setMessageHandler(message -> sendMessage(message, false));
        messageLayout.setOnLoadMoreListener(v -> loadOlderMessages());
    }

    /** Opens the chat: shows its name and loads its newest messages (which marks them read). */
    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
        if (chatInfo == null) {
            return;
        }
        titleBar.getMiddleTitle().setText(chatInfo.getChatName());
        inputLayout.setChatInfo(chatInfo);
        C2CChatManagerKit.getInstance().setCurrentChatInfo(chatInfo);
        ChatManagerKit.loadMessages(chatInfo, null, null, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                insertAtStart(((ChatProvider) data).getDataSource());
                loaded = true;
                schedulePoll();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                showError(errMsg);
            }
        });
    }

    /** Sends message to the chat's peer (retry: it is already listed). */
    public void sendMessage(MessageInfo message, boolean retry) {
        if (message == null || chatInfo == null) {
            return;
        }
        if (!retry) {
            provider.getDataSource().add(message);
        }
        refresh();
        ChatManagerKit.sendMessage(chatInfo, message, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                refresh();
                if (autoReply && problems != null && message.getMsgType() == MessageInfo.MSG_TYPE_TEXT) {
                    String answer = problems.get(String.valueOf(message.getExtra()));
                    if (answer != null) {
                        addReplyMsg(answer);
                        refresh();
                    }
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                refresh();
                showError(errMsg);
            }
        });
    }

    /** Adds a tips row at the end. */
    public void addWarningTips(String tips) {
        addWarningTips(tips, provider.getDataSource().size());
    }

    /** Adds a tips row at index (clamped to the list). */
    public void addWarningTips(String tips, int index) {
        if (tips == null || tips.isEmpty()) {
            return;
        }
        List<MessageInfo> list = provider.getDataSource();
        int at = Math.max(0, Math.min(index, list.size()));
        list.add(at, MessageInfoUtil.buildLocalMessage(MessageInfo.MSG_TYPE_TIPS, tips, false));
    }

    /** Redraws the list and scrolls to the newest row. */
    public void refresh() {
        provider.notifyChanged();
    }

    public void setAutoReply(boolean autoReply) {
        this.autoReply = autoReply;
    }

    /** Adds a local message from the peer with this text. */
    public void addReplyMsg(String text) {
        MessageInfo reply = MessageInfoUtil.buildLocalMessage(MessageInfo.MSG_TYPE_TEXT, text, false);
        reply.setFromUser(chatInfo == null ? null : chatInfo.getId());
        provider.getDataSource().add(reply);
    }

    /** The auto-reply list text: a heading and "{n.question}" lines. */
    public void setCustomMsg(String customMsg) {
        this.customMsg = customMsg;
    }

    /** Question -> answer of the auto reply. */
    public void setProblems(Map<String, String> problems) {
        this.problems = problems;
    }

    /** With auto reply on, adds the question list from the peer. */
    public void addAutoReply() {
        if (!autoReply || customMsg == null) {
            return;
        }
        MessageInfo list = MessageInfoUtil.buildLocalMessage(MessageInfo.MSG_TYPE_AUTO_REPLY, customMsg, false);
        list.setFromUser(chatInfo == null ? null : chatInfo.getId());
        provider.getDataSource().add(list);
    }

    /** The task link this chat can send; shows the "send task" button. */
    public void setSendTaskUri(String uri) {
        this.taskUri = uri;
        inputLayout.showSendTask(v -> sendTaskInfo());
    }

    /** Sends the task link as a task card. */
    public void sendTaskInfo() {
        if (taskUri == null) {
            return;
        }
        String title = MessageInfoUtil.resolveCustomMsg(taskUri).get("title");
        sendMessage(MessageInfoUtil.buildCustomMessage(taskUri, "[任务]" + (title == null ? "" : title)), false);
    }

    public InputLayout getInputLayout() {
        return inputLayout;
    }

    public MessageLayout getMessageLayout() {
        return messageLayout;
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    private void loadOlderMessages() {
        MessageInfo first = provider.firstStored();
        if (chatInfo == null || first == null) {
            return;
        }
        ChatManagerKit.loadMessages(chatInfo, first.getId(), null, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                List<MessageInfo> older = ((ChatProvider) data).getDataSource();
                List<MessageInfo> list = provider.getDataSource();
                int at = list.indexOf(first);
                for (MessageInfo info : older) {
                    if (!provider.contains(info.getId())) {
                        list.add(at++, info);
                    }
                }
                provider.notifyChanged();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                showError(errMsg);
            }
        });
    }

    private void insertAtStart(List<MessageInfo> messages) {
        List<MessageInfo> list = provider.getDataSource();
        int at = 0;
        for (MessageInfo info : messages) {
            if (!provider.contains(info.getId())) {
                list.add(at++, info);
            }
        }
        refresh();
    }

    private void pollNewMessages() {
        if (chatInfo == null || !loaded || !isAttachedToWindow()) {
            return;
        }
        MessageInfo last = provider.lastStored();
        ChatInfo chat = chatInfo;
        ChatManagerKit.loadMessages(chat, null, last == null ? "0" : last.getId(), new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                if (chat == chatInfo) {
                    boolean added = false;
                    boolean sending = false;
                    for (MessageInfo info : provider.getDataSource()) {
                        sending |= info.getStatus() == MessageInfo.MSG_STATUS_SENDING;
                    }
                    for (MessageInfo info : ((ChatProvider) data).getDataSource()) {
                        // an own message still being sent gets its id from the send answer
                        if (!provider.contains(info.getId()) && !(sending && info.isSelf())) {
                            provider.getDataSource().add(info);
                            added = true;
                        }
                    }
                    if (added) {
                        refresh();
                    }
                }
                schedulePoll();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                schedulePoll();
            }
        });
    }

    private void schedulePoll() {
        handler.removeCallbacks(poll);
        if (isAttachedToWindow()) {
            handler.postDelayed(poll, POLL_INTERVAL_MS);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loaded) {
            schedulePoll();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(poll);
        super.onDetachedFromWindow();
    }

    private void showError(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
