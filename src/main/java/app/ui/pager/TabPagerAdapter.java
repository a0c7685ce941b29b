/*
 * Pager adapter over a ready-made list of BaseFragment pages: getItem returns the fragment at the
 * position, getPageTitle uses its title, and a null list counts as zero pages.
 */
package app.ui.pager;

import androidx.fragment.app.Fragment;

import app.ui.base.BaseFragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 描述 (ViewPager 的 fragment 适配器)
 */
public class TabPagerAdapter extends FragmentPagerAdapter {

    public List<BaseFragment> fragments;

    public TabPagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the list element itself, so the list must hold one fragment per page index.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return fragments.get(position).getTitle();
    }

}
