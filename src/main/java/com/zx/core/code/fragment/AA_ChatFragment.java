/*
 * Chat screen built on the chat UI kit's ChatLayout. bindViews reads chatType, chatInfo and
 * requestJson, so they must be set before it runs. It asks a CodePresenter for ChatConfig and then
 * configures the layout by type: auto-reply for type 3, a task link for types 1 and 6, and human
 * customer service notices for types 7 and 8, with type 8 also sending a problem report and its
 * images. initListeners requests the config, onConfigLoaded turns a map's keys into a numbered
 * question list, and onPair adds an anti-fraud tip. Clicks on messages, avatars and custom
 * messages open task details or a profile, or send a canned reply.
 */
package com.zx.core.code.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import app.net.api.TaskApi;
import app.net.proxy.ApiProxy;
import app.presenter.common.CodePresenter;
import app.ranking.view.PairView;
import app.config.ConfigCallback;
import app.config.ConfigPresenter;
import app.config.ConfigView;
import app.share.AppHelper;
import app.ui.base.BaseFragment;
import app.util2.AppUtils;
import app.util2.Logger;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo;
import com.tencent.qcloud.tim.uikit.modules.group.info.StartGroupMemberSelectActivity;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.fenberel.android.kuaibang.App;

import java.io.File;
import java.util.List;
import java.util.Map;

public class AA_ChatFragment extends BaseFragment implements ConfigView, PairView {

    @BindView(R.id.chatLayout)
    public ChatLayout mChatLayout;

    @BindView(R.id.customerService_tv)
    public TextView customerService_tv;

    @BindView(R.id.title_tv)
    public TextView title_tv;

    @BindView(R.id.title_right_tv)
    public TextView title_right_tv;

    @BindView(R.id.tips_tv)
    public TextView tips_tv;

    public ChatInfo chatInfo;
    public int chatType;
    public String requestJson;
    public TitleBarLayout titleBar;
    public CodePresenter chatConfig;

    @Override
    public void initListeners() {
        // The cast relies on createPresenter returning a ConfigPresenter whose api is a TaskApi.
        ConfigPresenter configPresenter = (ConfigPresenter) presenter;
        AppUtils.subscribe(((TaskApi) configPresenter.api).getConfig(), new ConfigCallback(configPresenter));
    }

    @Override
    public ApiProxy createPresenter() {
        return new ConfigPresenter(this);
    }

    /**
     * Parses the key string, not the value, as a JSON object and shows its antiFraudTips field as
     * a warning. A null key or a null mChatLayout, as after unbind, does nothing.
     */
    @Override
    public void onPair(String key, String value) {
        if (key != null) {
            JSONObject json = JSON.parseObject(key);
            String tips = json.getString("antiFraudTips");
            if (mChatLayout != null) {
                mChatLayout.addWarningTips(tips, 1);
                mChatLayout.refresh();
            }
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void bindViews() {
        chatConfig = new CodePresenter(this);
        // CodePresenter is given this fragment as its view. PairView's onPair is the callback this
        // class implements.
        chatConfig.verifyCode("ChatConfig");
        mChatLayout.initDefault();
        mChatLayout.setChatInfo(chatInfo);
        mChatLayout.setAutoReply(chatType == 3);
        // Types 1 and 6 apply only when requestJson is non-null. Both set the task URI, but only
        // type 6 sends the task info at once. With a null requestJson neither later branch
        // matches, so nothing extra happens.
        if ((chatType == 1 || chatType == 6) && requestJson != null) {
            mChatLayout.setSendTaskUri(requestJson);
            if (chatType == 6) mChatLayout.sendTaskInfo();
        } else if (chatType == 7) {
            tips_tv.setVisibility(View.VISIBLE);
            mChatLayout.setAutoReply(false);
            mChatLayout.addWarningTips("人工客服在线时间：09:00-22:00");
            mChatLayout.addWarningTips("客服" + chatInfo.getId() + "为您服务");
            mChatLayout.addReplyMsg("请详细描述您所遇到的问题，以便我们客服人员能够快速了解问题帮助您！\n\n【提供充分、详细的文字说明，并加上对应的截图/视频。" +
                    "一次性完整的描述您的问题。客服收到消息后，会尽快处理。】\n\n（发送在吗、你好等无效信息，客服一律不回复！）");
            mChatLayout.refresh();
        } else if (chatType == 8) {
            tips_tv.setVisibility(View.VISIBLE);
            mChatLayout.setAutoReply(false);
            mChatLayout.addWarningTips("人工客服在线时间：09:00-22:00");
            mChatLayout.addWarningTips("客服" + chatInfo.getId() + "为您服务");
            mChatLayout.addReplyMsg("请详细描述您所遇到的问题，以便我们客服人员能够快速了解问题帮助您！\n\n【提供充分、详细的文字说明，并加上对应的截图/视频。" +
                    "一次性完整的描述您的问题。客服收到消息后，会尽快处理。】\n\n（发送在吗、你好等无效信息，客服一律不回复！）");
            // For type 8, requestJson must hold a JSON object with title, content and imgs. Only
            // the imgs step sits inside the try.
            JSONObject payoutInfo = JSON.parseObject(requestJson);
            String payings = "用户ID：" + App.userInfo.getId()
                    + "\n\n所遇问题：" + payoutInfo.getString("title")
                    + "\n\n问题描述：" + payoutInfo.getString("content")
                    + "\n\n";
            // The text report is sent first, then one image message per path. A missing imgs array
            // throws inside the try and is reported, after the text has already gone out.
            mChatLayout.sendMessage(MessageInfoUtil.buildTextMessage(payings), false);

            try {
                List<String> images = payoutInfo.getJSONArray("imgs").toJavaList(String.class);
                for (String path : images) {
                    // Each entry is treated as a local file path and turned into a file Uri.
                    mChatLayout.sendMessage(MessageInfoUtil.buildImageMessage(Uri.fromFile(new File(path)), true), false);
                }
            } catch (Exception e) {
                Logger.reportError(e);
            }

            mChatLayout.refresh();
        }
        mChatLayout.getInputLayout().disableSendFileAction(true);
        mChatLayout.getInputLayout().disableVideoRecordAction(false);
        titleBar = mChatLayout.getTitleBar();
        titleBar.setLeftIcon(R.mipmap.arrow_back);
        // The kit's own title bar is hidden; title_tv shows the chat name instead.
        titleBar.setVisibility(View.GONE);

        title_tv.setText(chatInfo.getChatName());

        if (chatType == 3) title_right_tv.setVisibility(View.GONE);

        mChatLayout.getMessageLayout().setOnItemClickListener(new MessageLayout.OnItemClickListener() {
            @Override
            public void onItemClick(MessageInfo messageInfo) {// 跳转详情页面
                try {
                    // The message extra is parsed as a custom message map, and its id must be an
                    // integer string. A missing or non-numeric id is caught and reported instead
                    // of opening details.
                    Map<String, String> payAd = MessageInfoUtil.resolveCustomMsg(messageInfo.getExtra().toString());
                    AppHelper.openTaskDetailsForEdit(context, Integer.parseInt(payAd.get("id")), null);
                } catch (Exception e) {
                    Logger.reportError(e);
                }
            }

            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {// 用户信息界面
                if (messageInfo == null) {
                    return;
                }
                try {
                    // Only other users' avatars open a profile, and fromUser must parse as an
                    // integer.
                    if (!messageInfo.isSelf()) AppHelper.openUserInfo(context, Integer.parseInt(messageInfo.getFromUser()));
                } catch (Exception e) {
                }
            }

            @Override
            public void onCustomMsgClick(String messageInfo, MessageInfo msg) {// 点击自动回复列表
                // For "2.How to pay", indexOf('.') is 1, so command is "2." and text becomes "How
                // to pay". With no dot, command is "" and text stays unchanged. replace removes
                // every occurrence of command, not only the leading one.
                String command = messageInfo.substring(0, messageInfo.indexOf('.') + 1);
                String text = messageInfo.replace(command, "");
                mChatLayout.sendMessage(MessageInfoUtil.buildTextMessage(text), false);
            }

            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
                mChatLayout.getMessageLayout().showItemPopMenu(position - 1, messageInfo, view);
            }
        });
        mChatLayout.getInputLayout().setStartActivityListener(new InputLayout.onStartActivityListener() {
            @Override
            public boolean handleStartGroupLiveActivity() {
                return true;
            }

            @Override
            public void onStartGroupMemberSelectActivity() {
                Intent intent = new Intent(context, StartGroupMemberSelectActivity.class);
                GroupInfo groupInfo = new GroupInfo();
                groupInfo.setId(chatInfo.getId());
                groupInfo.setChatName(chatInfo.getChatName());
                intent.putExtra("groupInfo", groupInfo);
                // Starts the member picker with request code 1, passing the current chat's id and
                // name as a GroupInfo.
                startActivityForResult(intent, 1);
            }
        });
        // Only type 3 chats show the customer service link.
        if (chatType == 3) customerService_tv.setVisibility(View.VISIBLE);
    }

    @Override
    public void onConfigLoaded(Map<String, String> data) {
        // For keys A and B this builds the heading followed by "\n{1.A}\n{2.B}". Numbering follows
        // the map's key iteration order.
        StringBuilder sb = new StringBuilder("您可能关心以下常见问题：");
        int i = 0;
        for (String key : data.keySet()) {
            sb.append('\n').append('{').append(++i).append(".").append(key).append("}");
        }
        mChatLayout.setCustomMsg(sb.toString());
        mChatLayout.setProblems(data);
        mChatLayout.addAutoReply();
        mChatLayout.refresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chat;
    }

    @Override
    public void onError2(int code, String errorMsg) {

    }
}
