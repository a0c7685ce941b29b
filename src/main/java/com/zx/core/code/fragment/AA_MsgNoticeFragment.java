package com.zx.core.code.fragment;

import com.fenberel.android.kuaibang.R;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;

import app.net.proxy.ApiProxy;
import app.share.AppHelper;
import app.ui.base.BaseFragment;
import app.util2.AppUtils;
import app.widget.PopMenuDialog;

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
import java.util.List;

public class AA_MsgNoticeFragment extends BaseFragment implements IUIKitCallBack, ConversationListLayout.OnItemClickListener, com.scwang.smart.refresh.layout.listener.OnRefreshListener, ConversationListLayout.OnItemLongClickListener, Observer {
    @Override
    public ApiProxy createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_msg_notice;
    }

    @BindView(R.id.report_unread_tv)
    public TextView reportUnread_tv;

    @BindView(R.id.msg_task_tv)
    public TextView msgTaskTv;

    @BindView(R.id.msg_check_tv)
    public TextView msgCheckTv;

    @BindView(R.id.conversation_list_layout)
    public ConversationListLayout conversationListLayout;

    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;

    public ConversationListAdapter conversationAdapter;

    @Override
    public void bindViews() {
        conversationAdapter = new ConversationListAdapter();
        conversationListLayout.setAdapter(conversationAdapter);
    }

    @Override
    public void initListeners() {
        ConversationManagerKit.getInstance().loadConversation(this);
    }

    @Override
    public void initData() {
        conversationAdapter.setOnItemClickListener(this);
        conversationAdapter.setOnItemLongClickListener(this);

        smartRefreshLayout.setOnRefreshListener(this);
        UnReadManager.getInstance().register(this);
    }

    @Override
    public void OnItemLongClick(final View view, final int position, final ConversationInfo info) {
        PopDialogAdapter adapter = new PopDialogAdapter();
        final PopMenuDialog popMenuDialog = new PopMenuDialog(context, 0, adapter);
        final int wi = AppUtils.getOneDpPx()*100;
        popMenuDialog.setup(wi, ViewGroup.LayoutParams.WRAP_CONTENT, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                if (pos == 0) {
                    ConversationManagerKit.getInstance().deleteConversation(position, info);
                    popMenuDialog.popup.dismiss();
                }
            }
        });
        List<PopMenuAction> menuActions = new ArrayList<>();
        PopMenuAction item = new PopMenuAction();
        item.setActionName("刪除");
        menuActions.add(item);
        adapter.setDataSource(menuActions);
        popMenuDialog.show(view);
    }

    @Override
    public void onError(String module, int errCode, String errMsg) {
    }

    @Override
    public void onSuccess(Object data) {
        if (conversationAdapter != null) {
            conversationAdapter.setDataProvider((ConversationProvider) data);
        }
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onItemClick(View view, int position, ConversationInfo conversationInfo) {
        AppHelper.openChat(context,conversationInfo.getId(), conversationInfo.getTitle(), 0,null);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        ConversationManagerKit.getInstance().loadConversation(this);
    }

    @Override
    public void update(int type,Object o) {
        int unreadReport = UnReadManager.getInstance().getUnreadReport();

        int unreadTask = UnReadManager.getInstance().getUnreadTask();

        int uncheck = UnReadManager.getInstance().getUncheck();

        if (unreadReport > 0) {
            unreadReport =  (unreadReport > 99)?99:unreadReport;
            reportUnread_tv.setVisibility(View.VISIBLE);
            reportUnread_tv.setText(unreadReport+"");
        } else {
            reportUnread_tv.setVisibility(View.GONE);
        }

        if (uncheck > 0) {
            uncheck =  (uncheck > 99)?99:uncheck;
            msgCheckTv.setVisibility(View.VISIBLE);
            msgCheckTv.setText(uncheck+"");
        } else {
            msgCheckTv.setVisibility(View.GONE);
        }

        if (unreadTask > 0) {
            unreadTask =  (unreadTask > 99)?99:unreadTask;
            msgTaskTv.setVisibility(View.VISIBLE);
            msgTaskTv.setText(unreadTask+"");
        } else {
            msgTaskTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        UnReadManager.getInstance().unregister(this);
        super.onDestroy();
    }

}
