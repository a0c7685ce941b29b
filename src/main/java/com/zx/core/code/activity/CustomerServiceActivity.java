/*
 * Uses the chat screen's layout and, in initView, places a single AA_CustomerServiceFragment into
 * its content_layout. No presenter is created, and the status bar is drawn opaque.
 */
package com.zx.core.code.activity;

import com.fenberel.android.kuaibang.R;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.net.proxy.ApiProxy;

import com.zx.core.code.fragment.AA_CustomerServiceFragment;

public class CustomerServiceActivity extends BaseActivity {

    public AA_CustomerServiceFragment fragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    public ApiProxy createPresenter() { return null; }

    @Override
    public boolean isStatusBarTransparent() { return false; }


    @Override
    public void initView() {
        fragment = new AA_CustomerServiceFragment();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // replace clears anything already in content_layout before the fragment is added.
        transaction.replace(R.id.content_layout, fragment);
        transaction.commit();
    }

    @Override
    public void onInitData() {
    }

    @Override
    public void initListener() {
    }
}
