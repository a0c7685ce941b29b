/*
 * Turns the messages held by a chat provider into ChatMessage records, sorts them by time and
 * passes them, with the caller's ascending flag, to the history view. Errors reach onError2 with
 * their code and message; the module name is not passed on.
 */
package c.a.a.a.m.history;

import app.model.ChatMessage;

import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatProvider;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class MessageSortCallback implements IUIKitCallBack {
  public final HistoryPresenter presenter;
  public final boolean ascending;

  public MessageSortCallback(HistoryPresenter presenter, boolean ascending) {
    this.presenter = presenter;
    this.ascending = ascending;
  }

  @Override public void onSuccess(Object data) {
    ChatProvider provider = (ChatProvider) data;
    List<ChatMessage> messages = new ArrayList<>();
    // A null provider leaves the list empty, and that empty list is still sorted and shown.
    if (provider != null) for (MessageInfo info: provider.getDataSource()) {
      ChatMessage messageRecord = new ChatMessage();
      messageRecord.setContent("" + info.getExtra());
      // message time is in seconds
      messageRecord.setTime(new Date(info.getMsgTime() * 1000L));
      messageRecord.setMessageInfo(info);
      messages.add(messageRecord);
    }
    // newest first
    Collections.sort(messages, new Comparator<ChatMessage>() {
      @Override public int compare(ChatMessage o1, ChatMessage o2) {
        long t1 = o1.getTime().getTime(), t2 = o2.getTime().getTime();
        // With t1 = 1000 and t2 = 2000 this returns 1, which puts the later message first whatever
        // ascending is.
        return t1 < t2 ? 1 : t1 > t2 ? -1 : 0;
      }
    });
    if (presenter.handler != null) presenter.handler.showHistory(messages, ascending);
  }

  @Override public void onError(String module, int errCode, String errMsg) {
    if (presenter.handler != null) presenter.handler.onError2(errCode, errMsg);
  }
}
