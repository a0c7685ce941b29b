package com.zx.core.code.activity;

import app.net.proxy.ApiProxy;
import com.zx.core.code.fragment.AA_IMFragment;

import androidx.fragment.app.FragmentTransaction;

public class IMActivity extends BaseActivity {

    /**
     * Kept in a field so the fragment created in initView stays reachable from the activity.
     */
    public AA_IMFragment fragment;

    @Override
    public ApiProxy createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return 2131492931;
    }

    @Override
    public void onInitData() {
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initView() {
        fragment = new AA_IMFragment();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(2131296594, fragment);
        ft.commit();
    }
}
