/*
 * Shows three reward lists (promotion, earning, game) as ViewPager pages under a SegmentTabLayout.
 * One listener moves the pager when a tab is chosen, and another moves the tab when the page
 * changes. Both use the same position indices, so tabTitles and the order in which fragments are
 * added must stay aligned. The opening page comes from the intent's "type" extra. The title-right
 * button uses ClickHandler type 1, which opens promotion rules for page 0 and user reward rules
 * for pages 1 and 2.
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
import app.reward.ui2.AgentRewardFragment;
import app.reward.ui2.GameRewardFragment;
import app.reward.ui2.TaskRewardFragment;
import app.ui.ids.ResourceIds;

import com.sysaro.android.zxlib.view.tablayout.SegmentTabLayout;
import com.zx.core.code.activity.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class LastIssueRankActivity extends BaseActivity<ApiProxy<?, ?>> {
    public final AgentRewardFragment promotionFragment = new AgentRewardFragment();
    public final TaskRewardFragment earnFragment = new TaskRewardFragment();
    public final GameRewardFragment gameFragment = new GameRewardFragment();
    public final List<BaseFragment<?>> fragments = new ArrayList<>();
    /**
     * Map from resource id to View, created lazily by findCachedView.
     */
    public HashMap viewCache;
    public final String[] tabTitles = {"推广奖励", "赚钱奖励", "游戏奖励"};

    @Override
    public ApiProxy createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_last_issue_rank;
    }

    @Override
    public void initView() {
        ((SegmentTabLayout) findCachedView(ResourceIds.segmentTabLayout)).setTabData(this.tabTitles);
        this.fragments.add(this.promotionFragment);
        this.fragments.add(this.earnFragment);
        this.fragments.add(this.gameFragment);
        ((ViewPager) findCachedView(ResourceIds.viewpager)).setAdapter(new TabPagerAdapter(getSupportFragmentManager(), (List) this.fragments));
        ((ViewPager) findCachedView(ResourceIds.viewpager)).setOffscreenPageLimit(2);
    }

    @Override
    public void initListener() {
        ((FrameLayout) findCachedView(ResourceIds.back)).setOnClickListener(new ClickHandler(0, this));
        ((TextView) findCachedView(ResourceIds.title_right_tv)).setOnClickListener(TitleRightClickListener.INSTANCE);
        // Keeps the pager in sync with the selected tab
        ((SegmentTabLayout) findCachedView(ResourceIds.segmentTabLayout)).setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {
            }

            @Override
            public void onTabSelect(int position) {
                ViewPager viewPager = (ViewPager) LastIssueRankActivity.this.findCachedView(ResourceIds.viewpager);
                if (viewPager != null) {
                    // Scrolls with animation, so tapping a tab slides the pager to that page.
                    viewPager.setCurrentItem(position, true);
                }
            }
        });
        // Keeps the selected tab in sync with the pager
        ((ViewPager) findCachedView(ResourceIds.viewpager)).addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                ((SegmentTabLayout) LastIssueRankActivity.this.findCachedView(ResourceIds.segmentTabLayout)).setCurrentTab(position);
            }
        });
        ((TextView) findCachedView(ResourceIds.title_right_tv)).setOnClickListener(new ClickHandler(1, this));
    }

    /**
     * Caches views by resource id. A null lookup result counts as a miss and is looked up again on
     * later calls.
     */
    public View findCachedView(int resId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(resId));
        if (view != null) {
            return view;
        }
        View found = findViewById(resId);
        this.viewCache.put(Integer.valueOf(resId), found);
        return found;
    }

    @Override
    public void onInitData() {
        ((ViewPager) findCachedView(ResourceIds.viewpager)).setCurrentItem(getIntent().getIntExtra("type", 1) - 1, false);
    }
}
