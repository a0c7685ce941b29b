/*
 * Lets the user type a message and sends it as an IM text message to the account passed in the
 * "id" extra. initView reads that id and the views, and initListener then wires back, a live
 * character counter and the send button, so it relies on initView having run first. send() trims
 * the text, rejects an empty message, and sends it through ChatManagerKit behind a progress
 * dialog. On success it opens the chat with the same id and closes this screen; on error it keeps
 * the screen and the typed text.
 */
package com.zx.core.code.v2.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.net.proxy.ApiProxy;
import app.share.AppHelper;
import app.util2.AppUtils;

import com.fenberel.android.kuaibang.R;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.zx.core.code.activity.BaseActivity;

/**
 * Writes a message to a customer-service account. The "id" extra is the IM account that
 * user/im/customerService/add/{id} assigned (ContactUSActivity). Sending delivers the text as an IM
 * message and then opens the chat with that account.
 */
public class EditMsgActivity extends BaseActivity {

    /**
     * Used only to build the counter text; nothing shown here stops input beyond it.
     */
    public static final int MAX_LENGTH = 500;

    public String id;
    public EditText msgEt;
    public TextView countTv;
    public TextView sendTv;

    @Override
    public ApiProxy createPresenter() {
        // No API presenter is needed, because sending goes through the IM kit rather than an API
        // request.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_msg;
    }

    @Override
    public void initView() {
        // The same id is later used both as the conversation id for sending and as the chat to
        // open afterwards.
        id = getIntent().getStringExtra("id");
        msgEt = findViewById(R.id.msg_et);
        countTv = findViewById(R.id.msg_count_tv);
        sendTv = findViewById(R.id.send_tv);
    }

    @Override
    public void initListener() {
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        msgEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter uses the raw length, so leading and trailing spaces count: typing
                // "hi " shows "3/500", though only "hi" would be sent.
                countTv.setText(s.length() + "/" + MAX_LENGTH);
            }
        });
        sendTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
    }

    @Override
    public void onInitData() {

    }

    public void send() {
        // Trimming first makes a message of only spaces fail the empty check below.
        final String text = msgEt.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            AppUtils.showToast("请输入留言内容");
            return;
        }
        final ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(1);
        chatInfo.setId(id);
        // This chat name is reused when the chat is opened after a successful send.
        chatInfo.setChatName("客服");
        progressDialog.setMessage("正在发送...");
        // Every path after this point cancels the dialog in one of the two callbacks.
        progressDialog.show();
        ChatManagerKit.sendMessage(chatInfo, MessageInfoUtil.buildTextMessage(text), new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                progressDialog.cancel();
                AppUtils.showToast("发送成功");
                // The chat opens with the same id and name as the sent message, so the user lands
                // in the conversation that now holds it.
                AppHelper.openChat(EditMsgActivity.this, id, chatInfo.getChatName(), 0, null);
                // Finishing removes the editor, so leaving the chat does not return to the message
                // that was already sent.
                finish();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                progressDialog.cancel();
                // The text field is not cleared, so the user can tap send again after an error.
                AppUtils.showToast(errMsg);
            }
        });
    }
}
