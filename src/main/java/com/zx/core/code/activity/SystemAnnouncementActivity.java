/*
 * Screen that hosts AnnouncementListFragment in its content_layout container. initView places the
 * fragment, and the other hooks do nothing; with no presenter, all loading is left to the
 * fragment.
 */
package com.zx.core.code.activity;

import com.fenberel.android.kuaibang.R;
import app.home.handlers.AnnouncementListFragment;
import app.net.proxy.ApiProxy;

import androidx.fragment.app.FragmentTransaction;

public class SystemAnnouncementActivity extends BaseActivity {
    public AnnouncementListFragment announcementFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_system_announcement;
    }

    @Override
    public void initView() {
        announcementFragment = new AnnouncementListFragment();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // replace removes whatever content_layout already holds, such as a fragment the fragment
        // manager restored after recreation, so only the new one stays.
        fragmentTransaction.replace(R.id.content_layout, announcementFragment);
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
