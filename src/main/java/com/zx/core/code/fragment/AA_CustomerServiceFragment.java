/*
 * Online customer service chat with fixed settings. bindViews initialises the
 * CustomerServiceLayout with a ChatInfo built here, disables the file and video actions, and
 * styles the title bar with white title text on the primary dark colour. It also hides the bar's
 * right group and finishes the host activity when the left icon is tapped. No presenter is created
 * and initData and initListeners do nothing.
 */
package com.zx.core.code.fragment;

import android.view.View;

import butterknife.BindView;

import app.net.proxy.ApiProxy;
import app.ui.base.BaseFragment;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.zx.core.code.view.CustomerServiceLayout;

public class AA_CustomerServiceFragment extends BaseFragment {
    @BindView(R.id.chatLayout)
    public CustomerServiceLayout chatLayout;

    public ChatInfo chatInfo;

    public TitleBarLayout titleBar;

    @Override
    public void bindViews() {
        chatLayout.initDefault();
        // A new ChatInfo is built on each bind, so a value assigned to the field earlier is
        // replaced.
        chatInfo = new ChatInfo();
        chatInfo.setId("14");
        chatInfo.setChatName("在线客服");
        chatInfo.setType(1);
        chatLayout.setChatInfo(chatInfo);
        chatLayout.getInputLayout().disableSendFileAction(true);
        chatLayout.getInputLayout().disableVideoRecordAction(true);
        titleBar = chatLayout.getTitleBar();
        titleBar.setLeftIcon(R.mipmap.arrow_back);
        // 0xffffffff is opaque white in ARGB.
        titleBar.getMiddleTitle().setTextColor(0xffffffff);
        titleBar.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        titleBar.getRightGroup().setVisibility(View.GONE);
        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public ApiProxy createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.f_cus_ser_chat;
    }
}
