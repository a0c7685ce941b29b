/*
 * Shows two reward tabs, promotion and fission, as a SegmentTabLayout above a ViewPager. initView
 * fills the tabs and pager in the same order and reads the starting page from the intent's index
 * extra, which onInitData then applies. Tab taps move the pager and page swipes move the tab,
 * keeping both in step. The back button and the title's right text use ActionClickListener, which
 * casts back to this class.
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
import app.reward.ui.FriendRewardFragment;
import app.reward.ui.InviteRewardFragment;
import app.ui.ids.ResourceIds;

import com.sysaro.android.zxlib.view.tablayout.SegmentTabLayout;
import com.zx.core.code.activity.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Describe：推广奖励页面
 */
public final class PromotionRewardActivityV2 extends BaseActivity<ApiProxy<?, ?>> {

    /**
     * Pager pages. Position i must match tabTitles[i] because both widgets share indexes.
     */
    public final List<BaseFragment<?>> fragments = new ArrayList<>();

    public final InviteRewardFragment promotionFragment = new InviteRewardFragment();

    public final FriendRewardFragment fissionFragment = new FriendRewardFragment();

    /**
     * Starting page from the index extra, 0 by default. It is set in initView and used in
     * onInitData.
     */
    public int initialIndex;

    public final String[] tabTitles = {"推广奖励", "裂变奖励"};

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
        ((SegmentTabLayout) getCachedView(ResourceIds.segmentTabLayout)).setTabData(tabTitles);
        fragments.add(promotionFragment);
        fragments.add(fissionFragment);
        final ViewPager viewPager = (ViewPager) getCachedView(ResourceIds.viewpager);
        // The raw List cast lets the typed fragment list pass to the adapter.
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), (List) fragments));
        initialIndex = getIntent().getIntExtra("index", 0);
    }

    @Override
    public boolean requiresLogin() {
        return true;
    }

    @Override
    public void initListener() {
        ((FrameLayout)getCachedView(ResourceIds.back)).setOnClickListener(new ActionClickListener(0,this));
        ((TextView) getCachedView(ResourceIds.title_right_tv)).setOnClickListener(TitleRightClickListener.INSTANCE);
        ((SegmentTabLayout) getCachedView(ResourceIds.segmentTabLayout)).setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                final ViewPager viewPager = (ViewPager) getCachedView(ResourceIds.viewpager);
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        ((ViewPager) getCachedView(ResourceIds.viewpager)).addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                final SegmentTabLayout segmentTabLayout = (SegmentTabLayout) getCachedView(ResourceIds.segmentTabLayout);
                // Swipes update the tab, so the tab bar and pager never disagree.
                segmentTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

        });
        ((TextView)getCachedView(ResourceIds.title_right_tv)).setOnClickListener(new ActionClickListener(1,this));
    }

    @Override
    public void onInitData() {
        ((ViewPager) getCachedView(ResourceIds.viewpager)).setCurrentItem(initialIndex,true);
    }

    public HashMap viewCache;

    /**
     * Caches views by id. A null result is stored but misses again, so absent ids are looked up on
     * each call.
     */
    public View getCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }

}
