/*
 * Serves a fixed list of fragments to a ViewPager, one page per list entry, with page titles taken
 * from an optional array.
 */
package com.selsaria.idphoto.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * The list is kept by reference, so getCount follows its current size.
     */
    private List<Fragment> fragments;
    private String[] titles;

    public FragmentViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null array, or one too short for the position, gives an empty title. For example,
        // position 2 with two titles returns "".
        if (titles == null || titles.length <= position) {
            return "";
        }
        return titles[position];
    }
}
