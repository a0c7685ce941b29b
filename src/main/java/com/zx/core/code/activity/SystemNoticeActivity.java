/*
 * Screen that hosts SystemNoticeListFragment in its content_layout container. initView swaps the
 * fragment in, and the other hooks are empty; createPresenter returns null, so the fragment does
 * all loading.
 */
package com.zx.core.code.activity;

import com.fenberel.android.kuaibang.R;
import app.home.handlers.SystemNoticeListFragment;
import app.net.proxy.ApiProxy;

import androidx.fragment.app.FragmentTransaction;

public class SystemNoticeActivity extends BaseActivity {
    public SystemNoticeListFragment noticeFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_system_notice;
    }

    @Override
    public void initView() {
        noticeFragment = new SystemNoticeListFragment();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // replace removes any fragment already in content_layout, such as one restored after
        // recreation, leaving only the new one.
        fragmentTransaction.replace(R.id.content_layout, noticeFragment);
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
