package com.zx.core.code.activity;

import app.home.handlers.AnnouncementListFragment;
import app.net.proxy.ApiProxy;

import androidx.fragment.app.FragmentTransaction;

public class SystemAnnouncementActivity extends BaseActivity {
    public AnnouncementListFragment announcementFragment;

    @Override
    public int getLayoutId() {
        return 2131493011;
    }

    /**
     * Each initView creates a new AnnouncementListFragment. It is passed to the fragment
     * transaction with container id 2131296594.
     */
    @Override
    public void initView() {
        announcementFragment = new AnnouncementListFragment();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(2131296594, announcementFragment);
        fragmentTransaction.commit();
    }

    @Override
    public void initListener() {

    }

    @Override
    public ApiProxy createPresenter() {
        return null;
    }

    @Override
    public void onInitData() {

    }
}
