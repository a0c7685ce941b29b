/*
 * Reward screen with two swipeable pages, money-making rewards and game rewards, under a segmented
 * tab bar. initView fills the fragment list and sets the tab titles. initListener keeps the tab
 * bar and the pager on the same index in both directions. requiresLogin returns true.
 */
package com.zx.core.code.activity;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import app.ui.base.BaseFragment;
import app.net.proxy.ApiProxy;
import app.ui.pager.TabPagerAdapter;

import app.lib.android.base.widget.tab.listener.OnTabSelectListener;

import com.sysaro.android.zxlib.view.tablayout.SegmentTabLayout;
import com.fenberel.android.kuaibang.R;
import com.zx.core.code.fragment.reward.AA_FragmentGameReward;
import com.zx.core.code.fragment.reward.AA_FragmentMoneyMakeReward;

import java.util.ArrayList;

public class UserRewardActivity extends BaseActivity {
    @BindView(R.id.segmentTabLayout)
    public SegmentTabLayout segmentTabLayout;
    @BindView(R.id.viewpager)
    public ViewPager        viewpager;

    /**
     * Titles are matched to fragments by index, so both must keep the same length and order.
     */
    public String[]     titles    = {"赚钱奖励", "游戏奖励"};
    public ArrayList<BaseFragment> fragments = new ArrayList<>();

    @Override
    public ApiProxy createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_reward;
    }

    @Override
    public void initView() {
        // Cleared first so a repeated initView does not add the pages twice.
        fragments.clear();
        fragments.add(new AA_FragmentMoneyMakeReward());
        fragments.add(new AA_FragmentGameReward());
        segmentTabLayout.setTabData(titles);
        viewpager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(),
                                                 fragments));
    }

    @Override
    public void initListener() {
        segmentTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab to pager, with a smooth scroll; the page listener below covers the
                // pager-to-tab direction after a swipe.
                viewpager.setCurrentItem(position, true);
            }
            @Override
            public void onTabReselect(int position) {
            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                // Keeps the highlighted segment on the page reached by swiping.
                segmentTabLayout.setCurrentTab(position);
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public boolean requiresLogin() {
        return true;
    }

    @Override
    public void onInitData() {

    }
}
