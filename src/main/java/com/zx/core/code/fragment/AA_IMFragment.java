package com.zx.core.code.fragment;

import com.fenberel.android.kuaibang.R;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;

import app.share.AppHelper;
import app.text.MsgUtils;
import app.ui.base.BaseFragment;
import app.net.proxy.ApiProxy;
import app.util2.AppUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tim.uikit.Observer;
import com.tencent.qcloud.tim.uikit.UnReadManager;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.action.PopDialogAdapter;
import com.tencent.qcloud.tim.uikit.component.action.PopMenuAction;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListAdapter;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationProvider;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.ArrayList;

/**
 * Conversation list screen. It loads the conversations, opens a chat on click, offers delete on
 * long click, and shows the system unread count.
 */
public class AA_IMFragment extends BaseFragment implements IUIKitCallBack, ConversationListLayout.OnItemClickListener, com.scwang.smart.refresh.layout.listener.OnRefreshListener, ConversationListLayout.OnItemLongClickListener, Observer {
    @BindView(R.id.conversation_list_layout)
    public ConversationListLayout conversationListLayout;
    public ConversationListAdapter conversationAdapter;
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.sysUnread_tv)
    public TextView sysUnread_tv;

    @Override // app.ui.base.BaseFragment
    public int getLayoutId() {
        return R.layout.fragment_im;
    }

    @Override // app.ui.base.BaseFragment
    public void initData() {
        // conversationAdapter is created in bindViews, so this needs bindViews to have run first
        // or it throws NullPointerException.
        this.conversationAdapter.setOnItemClickListener(this);
        this.conversationAdapter.setOnItemLongClickListener(this);
        this.smartRefreshLayout.setOnRefreshListener(this);
        // This registration is paired with the unregister in onDestroy.
        UnReadManager.getInstance().register(this);
    }

    @Override // com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout.OnItemLongClickListener
    public void OnItemLongClick(View view, final int position, final ConversationInfo conversationInfo) {
        PopDialogAdapter adapter = new PopDialogAdapter();
        final c.r.a.l.d.d popup = new c.r.a.l.d.d(this.context, 0, adapter);
        // The size of 100 is scaled by device density, so a density of 3.0 gives 300.
        popup.d(AppUtils.getOneDpPx() * 100, -2, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int itemIndex, long j) {
                // Only the first entry deletes, and it acts on the position and conversation
                // captured from the long click.
                if (itemIndex == 0) {
                    ConversationManagerKit.getInstance().deleteConversation(position, conversationInfo);
                    popup.b.dismiss();
                }
            }
        });
        ArrayList actions = new ArrayList();
        PopMenuAction popMenuAction = new PopMenuAction();
        // The menu holds exactly one action, which matches the index 0 check in the listener.
        popMenuAction.setActionName("刪除");
        actions.add(popMenuAction);
        adapter.setDataSource(actions);
        popup.a(view);
    }

    @Override // app.ui.base.BaseFragment
    public void initListeners() {
        ConversationManagerKit.getInstance().loadConversation(this);
    }

    @Override // app.ui.base.BaseFragment
    public void bindViews() {
        this.conversationAdapter = new ConversationListAdapter();
        this.conversationListLayout.setAdapter(this.conversationAdapter);
    }

    @Override // com.tencent.qcloud.tim.uikit.base.IUIKitCallBack
    public void onError(String str, int i, String str2) {
    }

    @Override // com.scwang.smart.refresh.layout.listener.OnRefreshListener
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reloads the conversations with this fragment as the callback, so onSuccess receives the
        // result.
        ConversationManagerKit.getInstance().loadConversation(this);
    }

    @Override // app.ui.base.BaseFragment
    public ApiProxy createPresenter() {
        return null;
    }

    @Override
    public void onDestroy() {
        UnReadManager.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override // com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout.OnItemClickListener
    public void onItemClick(View view, int i, ConversationInfo conversationInfo) {
        AppHelper.openChat(this.context, conversationInfo.getId(), conversationInfo.getTitle(), 0, null);
    }

    @Override // com.tencent.qcloud.tim.uikit.base.IUIKitCallBack
    public void onSuccess(Object obj) {
        ConversationListAdapter conversationListAdapter = this.conversationAdapter;
        // The null checks let a callback that arrives after unbind (which clears
        // smartRefreshLayout) return without touching cleared fields.
        if (conversationListAdapter != null) {
            conversationListAdapter.setDataProvider((ConversationProvider) obj);
        }
        SmartRefreshLayout refreshLayout = this.smartRefreshLayout;
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    @Override // com.tencent.qcloud.tim.uikit.Observer
    public void update(int type, Object obj) {
        // The cast runs before the event type is checked, so a non-Integer payload throws for
        // every event type.
        Integer count = (Integer) obj;
        // Only event type 4 is handled; all other types are ignored.
        if (type == UnReadManager.TYPE_SYS) {
            if (count.intValue() > 0) {
                // 0 is View.VISIBLE and 8 is View.GONE.
                this.sysUnread_tv.setVisibility(View.VISIBLE);
                // The number shown is read again from UnReadManager rather than taken from count.
                this.sysUnread_tv.setText(MsgUtils.builderWith("").append(UnReadManager.getInstance().getUnreadSys()).toString());
                return;
            }
            this.sysUnread_tv.setVisibility(View.GONE);
        }
    }
}
