/*
 * Hosts one chat fragment in content_layout. setupChat reads a serialized ChatInfo, an entrance
 * int and an extra JSON string from the intent. It copies them into a new AA_ChatFragment and
 * swaps it in. setupChat runs from initView on first start and again from onNewIntent, so each new
 * intent replaces the running chat instead of stacking a second one.
 */
package com.zx.core.code.activity;

import com.fenberel.android.kuaibang.R;
import android.content.Intent;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.net.proxy.ApiProxy;

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.zx.core.code.fragment.AA_ChatFragment;

public class ChatActivity extends BaseActivity {

    public AA_ChatFragment chatFragment;
    public int entrance;
    public ChatInfo chatInfo;
    public String extraData;

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    public ApiProxy createPresenter() { return null; }

    @Override
    public boolean isStatusBarTransparent() { return false; }

    @Override
    public int getStatusBarColor() { return R.color.status_bar_red; }

    @Override
    public void initView() {
        setupChat(getIntent());
    }

    @Override
    public void onInitData() {
    }

    @Override
    public void initListener() {
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent makes later getIntent calls return it rather than the one that
        // first started the activity.
        setIntent(intent);
        setupChat(intent);
    }


    public final void setupChat(Intent intent) {
        this.chatInfo = (ChatInfo) intent.getSerializableExtra("KEY_CHAT");
        // A missing KEY_ENTRANCE gives 0, which is passed on as the fragment's chatType.
        this.entrance = intent.getIntExtra("KEY_ENTRANCE", 0);
        this.extraData = intent.getStringExtra("KEY_EXTRA_DATA");
        chatFragment = new AA_ChatFragment();
        chatFragment.chatInfo = chatInfo;
        chatFragment.chatType = entrance;
        chatFragment.requestJson = extraData;
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // replace removes any fragment already in content_layout, including an earlier chat
        // fragment.
        transaction.replace(R.id.content_layout, chatFragment);
        // commit is applied asynchronously, and it throws if called after the activity has saved
        // its state.
        transaction.commit();
    }
}
