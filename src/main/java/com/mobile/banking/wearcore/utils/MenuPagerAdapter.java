/*
 * Keeps a list of fragments in insertion order and serves them to the pager by index.
 */
package com.mobile.banking.wearcore.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screen's pages, in the order they were added.
 */
public class MenuPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();

    public MenuPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
        // Tells the pager the count changed, so a page added after setup shows up.
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // Positions outside 0..size-1 throw IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
