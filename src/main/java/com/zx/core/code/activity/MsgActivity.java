/*
 * Shows the user's chat conversations with the Tencent IM UI kit, in one of two modes picked by
 * the "type" extra. With type 1 it is a contact picker that shares the "task" extra into the
 * tapped conversation; otherwise it is the plain message list, and a tap opens that chat.
 * onInitData asks ConversationManagerKit to load conversations, and onSuccess hands the returned
 * ConversationProvider to the adapter. A long press opens a small popup menu with a single delete
 * action.
 */
package com.zx.core.code.activity;

import com.fenberel.android.kuaibang.R;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;

import app.model.Task;
import app.net.proxy.ApiProxy;
import app.widget.PopMenuDialog;
import app.share.AppHelper;
import app.util2.AppUtils;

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
 * メッセージ
 */
public class MsgActivity extends BaseActivity implements ConversationListLayout.OnItemClickListener, ConversationListLayout.OnItemLongClickListener, IUIKitCallBack {
    @BindView(R.id.title_tv)
    public TextView title_tv;
    @BindView(R.id.conversation_list_layout)
    public ConversationListLayout conversationListLayout;

    public ConversationListAdapter adapter;
    /**
     * Defaults to 2, the message-list mode; only 1 switches to sharing.
     */
    public int type = 2;
    public Task task;


    @Override
    public void initView() {
        type = getIntent().getIntExtra("type", 2);
        if (type == 1) {
            // task is read only in share mode and stays null otherwise.
            task = (Task) getIntent().getSerializableExtra("task");
            title_tv.setText("选择您要分享的联系人");
        } else {
            title_tv.setText("消息");
        }
        // The adapter is created here, and initListener sets its listeners, so initListener must
        // run after initView.
        conversationListLayout.setAdapter(adapter = new ConversationListAdapter());
    }

    @Override
    public ApiProxy createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_msg;
    }

    @Override
    public void initListener() {
        adapter.setOnItemClickListener(this);
        adapter.setOnItemLongClickListener(this);
    }

    @Override
    public void onItemClick(View view, int position, ConversationInfo messageInfo) {
        if (type == 1) {
            // Shares the task into the chosen conversation, then shows the success toast and
            // closes the picker without waiting for any result.
            AppHelper.openChatWithTask(this, messageInfo.getId(), task, type);
            AppUtils.showSuccessToast("分享成功！");
            finish();
        } else {
            AppHelper.openChat(this, messageInfo.getId(), messageInfo.getTitle(), 0, null);
        }
    }

    @Override
    public void OnItemLongClick(View view, int position, ConversationInfo messageInfo) {
        PopDialogAdapter adapter = new PopDialogAdapter();
        PopMenuDialog dialog = new PopMenuDialog(this, 0, adapter);
        // The menu is 100 dp wide, computed from the one-dp pixel size so it scales with screen
        // density.
        dialog.setup(AppUtils.getOneDpPx() * 100, ViewGroup.LayoutParams.WRAP_CONTENT, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, final View view, final int position1, final long id) {
                // Only the first entry, the delete action added below, does anything. position is
                // the conversation's row, and position1 is the menu row.
                if (position1 == 0) {
                    ConversationManagerKit.getInstance().deleteConversation(position, messageInfo);
                    dialog.popupWindow.dismiss();
                }
            }
        });
        ArrayList<PopMenuAction> actions = new ArrayList<>();
        PopMenuAction action = new PopMenuAction();
        action.setActionName("刪除");
        actions.add(action);
        adapter.setDataSource(actions);
        dialog.show(view);
    }

    @Override
    public void onInitData() {
        ConversationManagerKit.getInstance().loadConversation(this);
    }

    @Override
    public void onSuccess(Object data) {
        // The kit's callback passes an untyped Object, cast here to the provider the adapter
        // expects.
        adapter.setDataProvider((ConversationProvider) data);
    }

    @Override
    public void onError(final String module, final int errCode, final String errMsg) {

    }
}
