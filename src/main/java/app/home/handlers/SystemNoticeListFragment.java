/*
 * Shows system notice messages from the chat SDK's one-to-one conversation with the system-notice
 * user as a paged list. Each requestPage first points C2CChatManagerKit at that conversation, then
 * loads messages either with no anchor or anchored on the last item already shown. A
 * MessageSortCallback built with a first-page flag handles the result. showHistory then replaces
 * or appends according to clearCache, and the chat is destroyed along with the fragment.
 */
package app.home.handlers;

import android.view.View;

import app.model.ChatMessage;
import c.a.a.a.m.history.HistoryPresenter;
import c.a.a.a.m.history.HistoryView;
import c.a.a.a.m.history.MessageSortCallback;
import app.ui.base.BaseRecyclerAdapter;
import app.net.proxy.ApiProxy;

import com.tencent.qcloud.tim.uikit.config.SysUserConfig;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.zx.core.code.adapter.AA_SystemNoticeAdapter;
import com.zx.core.code.fragment.AA_BaseListFragment;

import java.util.ArrayList;
import java.util.List;

public class SystemNoticeListFragment extends AA_BaseListFragment implements HistoryView {
    @Override
    public BaseRecyclerAdapter createAdapter() {
        return new AA_SystemNoticeAdapter(getContext());
    }

    @Override
    public void requestPage(int pageSize, int pageNo) {
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(1);
        chatInfo.setId(SysUserConfig.SYSTEM_NOTICE.getId());
        chatInfo.setChatName("系统通知");
        // C2CChatManagerKit is used through getInstance, so the current chat is set on that shared
        // instance before every load rather than once.
        C2CChatManagerKit.getInstance().setCurrentChatInfo(chatInfo);
        MessageInfo lastMessage;
        ChatManagerKit chatManager;
        MessageSortCallback callback;
        // Page 1, or any page while the list is empty, loads with a null anchor and flag true;
        // later pages anchor on the last shown message with flag false. Example: page 3 with 40
        // messages shown anchors on dataList.get(39).
        if (pageNo > 1 && this.dataList.size() > 0) {
            // continue from the oldest message already shown
            HistoryPresenter historyPresenter = (HistoryPresenter) this.presenter;
            ArrayList<ChatMessage> dataList = this.dataList;
            lastMessage = dataList.get(dataList.size() - 1).getMessageInfo();
            chatManager = C2CChatManagerKit.getInstance();
            callback = new MessageSortCallback(historyPresenter, false);
        } else {
            HistoryPresenter historyPresenter = (HistoryPresenter) this.presenter;
            lastMessage = null;
            chatManager = C2CChatManagerKit.getInstance();
            callback = new MessageSortCallback(historyPresenter, true);
        }
        chatManager.loadChatMessages(lastMessage, callback);
    }

    @Override
    public void onChildClick(View view, String actionName, int position, Object data) {

    }

    @Override
    public void onItemClick2(int position, Object model) {

    }

    @Override
    public ApiProxy createPresenter() {
        return new HistoryPresenter(this);
    }

    @Override
    public CharSequence getTipsText() {
        return null;
    }

    @Override
    public void showHistory(List<ChatMessage> items, boolean clearCache) {
        this.loadingDialog.cancel();
        this.smartRefreshLayout.finishRefresh();
        this.smartRefreshLayout.finishLoadMore();
        if (clearCache) {
            this.dataList.clear();
        }
        // items must not be null, since ArrayList.addAll throws a NullPointerException for a null
        // collection.
        this.dataList.addAll(items);
        ((AA_SystemNoticeAdapter) this.adapter).notifyDataSetChanged();
    }

    @Override
    public void bindViews() {
        super.bindViews();
    }

    @Override
    public void onDestroy() {
        // Releases the chat set as current in requestPage before the base class tears the fragment
        // down.
        C2CChatManagerKit.getInstance().destroyChat();
        super.onDestroy();
    }
}
