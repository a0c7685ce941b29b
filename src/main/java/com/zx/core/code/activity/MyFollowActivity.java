/*
 * Shows two tabs, follows and fans, backed by two FollowListFragment instances that differ only in
 * listType, 1 and 2. initView fills the fragment list, hands it to a pager adapter and links the
 * TabLayout to the pager. The tab titles are set last.
 */
package com.zx.core.code.activity;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import app.ui.pager.TabPagerAdapter;
import app.ui.base.BaseFragment;
import app.net.proxy.ApiProxy;
import app.home.handlers.FollowListFragment;

import com.google.android.material.tabs.TabLayout;
import com.fenberel.android.kuaibang.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的关注
 */
public class MyFollowActivity extends BaseActivity {
  @BindView(R.id.tabLayout)
  public TabLayout tabLayout;
  @BindView(R.id.viewpager)
  public ViewPager viewpager;

  public List<BaseFragment> fragments = new ArrayList<>();
  public FollowListFragment followFragment;
  public FollowListFragment fansFragment;

  @Override
  public void initView() {
    // Clearing first keeps the list at exactly two entries if initView runs again.
    fragments.clear();
    followFragment = new FollowListFragment();
    // listType 1 is the follow list shown on tab 0; listType 2 on tab 1 is the fans list.
    followFragment.listType = 1;
    fragments.add(followFragment);
    fansFragment = new FollowListFragment();
    fansFragment.listType = 2;
    fragments.add(fansFragment);
    viewpager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments));
    tabLayout.setupWithViewPager(viewpager);
    // Titles are set after setupWithViewPager because that call creates one tab per pager page.
    // Before it, getTabAt(0) and getTabAt(1) would have no tabs to return.
    tabLayout.getTabAt(0).setText("关注");
    tabLayout.getTabAt(1).setText("粉丝");
  }

  @Override
  public void initListener() {

  }

  @Override
  public void onInitData() {

  }

  @Override
  public ApiProxy createPresenter() {
    return null;
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_my_follow;
  }
}
