/*
 * Pairs a list of fragments with page titles for a ViewPager. FragmentStatePagerAdapter requests a
 * fragment by position and may save and drop off-screen pages.
 */
package com.symerex.bayin.module.user.view.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class TabFragmentAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments; // ViewPager相应的Fragment
    private List<String> titles;

    public TabFragmentAdapter(FragmentManager fragmentManager, Context context, List<Fragment> fragments, List<String> titles, boolean isColorful) {
        super(fragmentManager);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // titles sets the page count, so every position below titles.size() needs a matching entry
        // in fragments.
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);

    }

}
