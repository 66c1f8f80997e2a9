/*
 * Feeds a ViewPager one fragment per page from the given list and titles page pos with the name of
 * the Category at the same index. The two lists are paired by position, so categories needs at
 * least as many entries as fragments, or getPageTitle throws.
 */
package com.belvazo.suwen.mvp.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.belvazo.suwen.mvp.model.parse.Category;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private List<Category> categories;

    public TabPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, List categories) {
        super(fm);
        this.fragments = fragments;
        this.categories = categories;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int pos) {
        return categories.get(pos).getName();
    }

    @Override
    public Fragment getItem(int pos) {
        return fragments.get(pos);
    }
}
