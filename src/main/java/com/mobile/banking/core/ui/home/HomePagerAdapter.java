/*
 * Backs a ViewPager with fragments and their titles, kept in two parallel lists that addFragment
 * fills in page order so index i of each list describes the same page.
 */
package com.mobile.banking.core.ui.home;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomePagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments = new ArrayList();
    private final List<String> titles = new ArrayList();

    HomePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    // Only the last page can be removed.
    void removeFragment(int position) {
        // With three pages, position 2 passes (3 - 1 == 2) and both lists shrink together, while
        // position 0 leaves them unchanged.
        if (fragments.size() -1 == position) {
            titles.remove(position);
            fragments.remove(position);
        }
        // Runs whether or not a page was removed, so the pager always re-queries getItemPosition.
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        int index = fragments.indexOf(object);
        // A fragment no longer in the list reports POSITION_NONE so the pager drops its page,
        // while the others report their current index.
        if (index == -1) {
            return POSITION_NONE;
        }
        return index;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
