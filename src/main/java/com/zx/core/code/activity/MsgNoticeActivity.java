/*
 * Message screen that holds a single notice fragment: initView places a new AA_MsgNoticeFragment
 * in the layout's content container.
 */
package com.zx.core.code.activity;

import app.net.proxy.ApiProxy;

import com.fenberel.android.kuaibang.R;
import com.zx.core.code.fragment.AA_MsgNoticeFragment;

import androidx.fragment.app.FragmentTransaction;

/**
 * 消息界面
 */
public class MsgNoticeActivity extends BaseActivity {
    public AA_MsgNoticeFragment noticeFragment;
    @Override
    public int getLayoutId() {
        return R.layout.activity_im;
    }

    @Override
    public void initView() {
        noticeFragment=new AA_MsgNoticeFragment();
        FragmentTransaction ft=getSupportFragmentManager().beginTransaction();// 开启一个事务
        // replace, rather than add, leaves only this fragment in content_layout even if another
        // fragment was already attached there.
        ft.replace(R.id.content_layout,noticeFragment);
        ft.commit();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onInitData() {

    }

    @Override
    public ApiProxy createPresenter() {
        return null;
    }

}
