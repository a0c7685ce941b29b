/*
 * Reward screen that requires a logged-in user and shows two pages, task rewards and game rewards,
 * in a ViewPager under a two-title SegmentTabLayout. initView sets the tab titles, fills the
 * fragments list and hands it to a TabPagerAdapter. initListener keeps the tab strip and the pager
 * in step by moving the pager when a tab is selected and moving the tab when a page is selected.
 * The back button finishes the page and the right-hand title text opens the reward rules, both
 * through UserRewardClickListener.
 */
package com.zx.core.code.v2.activity;

import com.fenberel.android.kuaibang.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.ui.pager.TabPagerAdapter;
import app.ui.base.BaseFragment;
import app.net.proxy.ApiProxy;
import app.lib.android.base.widget.tab.listener.OnTabSelectListener;
import app.reward.ui.GameRewardFragment;
import app.reward.ui.TaskRewardFragment;
import app.ui.ids.ResourceIds;

import com.sysaro.android.zxlib.view.tablayout.SegmentTabLayout;
import com.zx.core.code.activity.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class UserRewardActivityV2 extends BaseActivity<ApiProxy<?, ?>> {

    public static final int DEFAULT_TAB = 0;

    public HashMap viewCache;
    /**
     * Page order for the adapter; index i must match tabTitles[i], so earnRewardFragment is page 0
     * and gameRewardFragment is page 1.
     */
    public final List<BaseFragment<?>> fragments = new ArrayList<>();
    public final TaskRewardFragment earnRewardFragment = new TaskRewardFragment();
    public final GameRewardFragment gameRewardFragment = new GameRewardFragment();
    /**
     * One title per fragment added in initView, in the same order.
     */
    public final String[] tabTitles = {"赚钱奖励", "游戏奖励"};

    @Override
    public boolean requiresLogin() {
        return true;
    }

    @Override
    public ApiProxy<?, ?> createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_promotion_reward_v2;
    }

    @Override
    public void initView() {
        SegmentTabLayout segmentTabLayout = (SegmentTabLayout) getCachedView(ResourceIds.segmentTabLayout);
        String[] titles = this.tabTitles;
        segmentTabLayout.setTabData(titles);
        final List<BaseFragment<?>> fragments = this.fragments;
        fragments.add(this.earnRewardFragment);
        fragments.add(this.gameRewardFragment);
        ViewPager viewpager = (ViewPager) getCachedView(ResourceIds.viewpager);
        // The adapter gets this same list, so the order of the add calls above sets the page
        // order.
        viewpager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), (List) fragments));
    }

    @Override
    public void initListener() {
        ((FrameLayout) getCachedView(ResourceIds.back)).setOnClickListener(new UserRewardClickListener(0, this));
        TextView textView = (TextView) getCachedView(ResourceIds.title_right_tv);
        textView.setOnClickListener(NoOpClickListener.INSTANCE);

        ((SegmentTabLayout) getCachedView(ResourceIds.segmentTabLayout)).setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                ViewPager viewpager = (ViewPager) UserRewardActivityV2.this.getCachedView(ResourceIds.viewpager);
                // Tab position i maps straight to page i, because tabTitles and fragments share
                // their order.
                viewpager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        ((ViewPager) getCachedView(ResourceIds.viewpager)).addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                SegmentTabLayout segmentTabLayout = (SegmentTabLayout) UserRewardActivityV2.this.getCachedView(ResourceIds.segmentTabLayout);
                // Swiping moves the tab highlight to the same index, keeping both controls in
                // step.
                segmentTabLayout.setCurrentTab(position);
            }
        });

        // replaces the placeholder listener set above with the rules page
        textView.setOnClickListener(new UserRewardClickListener(1, this));
    }

    /**
     * Memoising lookup by id; a null result is stored but looked up again on the next call,
     * because get returns null for it.
     */
    public View getCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(viewId));
        if (view == null) {
            view = findViewById(viewId);
            this.viewCache.put(Integer.valueOf(viewId), view);
        }
        return view;
    }

    @Override
    public void onInitData() {
    }

}
