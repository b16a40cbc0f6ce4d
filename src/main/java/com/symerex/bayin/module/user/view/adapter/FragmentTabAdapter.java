/*
 * Serves a fixed list of fragments to a ViewPager, with one title per page.
 * FragmentStatePagerAdapter asks for fragments by position and may save and drop the state of
 * pages that are off screen.
 */
package com.symerex.bayin.module.user.view.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class FragmentTabAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments; // ViewPager相应的Fragment
    private List<String> titles;

    public FragmentTabAdapter(FragmentManager fm, Context context, List<Fragment> fragments, List<String> titles, boolean flag) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from titles, so fragments needs at least as many entries as titles.
        // Otherwise getItem throws IndexOutOfBoundsException.
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);

    }

}
