/*
 * Pager adapter over two parallel lists, where fragment i shows under title i. The lists are kept
 * by reference, not copied. The count comes from the fragment list, so the title list must be at
 * least as long or getPageTitle throws IndexOutOfBoundsException.
 */
package com.ralveno.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Fragment 与标题一一对应；沿用 setUserVisibleHint 的旧行为，供 BaseFragment 懒加载
 */
public class CommonFragmentAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragmentList;
    private final List<String> mTitleList;

    @SuppressWarnings("deprecation")
    public CommonFragmentAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> titleList) {
        super(fm);
        mFragmentList = fragmentList;
        mTitleList = titleList;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitleList.get(position);
    }
}
