/*
 * Shows reports in two tabs, each a TipOffListFragment: the first with mine false, the second with
 * mine true. On setup it starts a ChatLoader on the report notice account and sets the unread
 * report count to 0. It also asks the server, through ClearPresenter's UserApi, to clear the
 * tip-off state. Opening the second tab while pendingPrompts is above 0 clears pending prompts of
 * type PROSECUTION once. The ChatLoader is cleared in onDestroy.
 */
package com.zx.core.code.activity;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import app.activity.callback.TipOffCountCallback;
import c.a.a.a.h.tipoff.TipOffListFragment;
import app.presenter.common.ClearDataCallback;
import app.presenter.common.ClearPresenter;
import app.presenter.common.ClearResultCallback;
import app.share.AppHelper;
import app.share.ChatLoader;
import app.task.status.TaskResult;
import app.ui.base.BaseFragment;
import app.ui.pager.TabPagerAdapter;
import app.net.proxy.ApiProxy;
import app.user.api.UserApi;
import app.util2.AppUtils;

import com.sysaro.android.zxlib.view.tablayout.SlidingTabLayout;
import com.king.zxing.R;
import com.tencent.qcloud.tim.uikit.UnReadManager;
import com.tencent.qcloud.tim.uikit.config.SysUserConfig;

import java.util.ArrayList;
import java.util.List;

// 举报列表
public class TipOffActivity extends BaseActivity {
    /**
     * Count of open prompts; it is read and zeroed when the second tab is selected.
     */
    public int pendingPrompts;
    public ChatLoader noticePoller;

    @BindView(R.id.viewpager)
    public ViewPager viewpager;

    @BindView(R.id.tabLayout)
    public SlidingTabLayout tabLayout;

    public TipOffListFragment firstTabFragment;
    public TipOffListFragment secondTabFragment;

    /**
     * List order is tab order: index 0 is the first tab and index 1 the second.
     */
    public List<BaseFragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_tipoff;
    }

    @Override
    public ApiProxy createPresenter() {
        return new ClearPresenter(new TipOffCountCallback(this));
    }

    @Override
    public void initView() {
        // Cleared first, so a repeated initView does not add a second pair of tabs.
        fragments.clear();
        firstTabFragment = new TipOffListFragment();
        firstTabFragment.mine = false;
        fragments.add(firstTabFragment);

        secondTabFragment = new TipOffListFragment();
        secondTabFragment.mine = true;
        fragments.add(secondTabFragment);

        viewpager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments));
        tabLayout.setViewPager(viewpager);
        noticePoller = new ChatLoader();
        noticePoller.loadChatHistory(SysUserConfig.REPORT_NOTICE.getId());
        // The unread report count is zeroed as soon as the screen is set up.
        UnReadManager.getInstance().setUnreadReport(0);
    }

    @Override
    public void onInitData() {
        ClearPresenter clearPresenter = (ClearPresenter) presenter;
        UserApi api = clearPresenter.api;
        // api can be null, and then no clear request is sent.
        if (api != null) {
            AppUtils.subscribe(api.clearTipOff(), new ClearDataCallback(clearPresenter));
        }
    }

    @Override
    public void initListener() {
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                // tabLayout is null once unbind has run, so the check stops a late page event from
                // crashing.
                if (tabLayout != null) tabLayout.updateTabSelection(position);
                // Position 1 is the second tab, with mine true. Zeroing pendingPrompts before the
                // request keeps later visits to the tab from sending it again.
                if (position == 1 && pendingPrompts > 0) {
                    pendingPrompts = 0;
                    ClearPresenter clearPresenter = (ClearPresenter) presenter;
                    TaskResult type = TaskResult.PROSECUTION;
                    UserApi api = clearPresenter.api;
                    if (api != null) {
                        AppUtils.subscribe(api.clearPendingPrompt(type), new ClearResultCallback(clearPresenter, type));
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result is passed on for image-pick handling, whatever its request code.
        AppHelper.handleImagePickResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        // noticePoller stays null if initView never ran; clearChat runs before super.onDestroy.
        if (noticePoller != null) {
            noticePoller.clearChat();
        }
        super.onDestroy();
    }
}
