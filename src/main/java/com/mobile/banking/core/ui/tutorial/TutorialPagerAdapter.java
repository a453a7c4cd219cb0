/*
 * Feeds the tutorial ViewPager a fixed list of five video fragments and controls which of them
 * plays. instantiateItem swaps each list entry for the instance the FragmentManager actually
 * attaches, so later selectPage calls reach the live fragments. selectPage turns playback on for
 * one position and off for all the others.
 */
package com.mobile.banking.core.ui.tutorial;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.mobile.banking.core.R;

import java.util.Arrays;
import java.util.List;

/**
 * Holds the five tutorial pages as fragment instances built with the adapter or restored by the
 * fragment manager.
 */
public class TutorialPagerAdapter extends FragmentPagerAdapter {
    /**
     * Arrays.asList gives a fixed-size list: set works, but add or remove would throw, so the page
     * count stays at five.
     */
    private List<TutorialVideoFragment> fragments = Arrays.asList(
            TutorialVideoFragmentGenerated.builder()
                    .videoId(R.raw.tutorial_first_video)
                    .titleId(R.string.tutorial_first_screen_title)
                    .descriptionId(R.string.tutorial_first_screen_description).build(),
            TutorialVideoFragmentGenerated.builder()
                    .videoId(R.raw.tutorial_second_video)
                    .titleId(R.string.tutorial_second_screen_title)
                    .descriptionId(R.string.tutorial_second_screen_description).build(),
            TutorialVideoFragmentGenerated.builder()
                    .videoId(R.raw.tutorial_third_video)
                    .titleId(R.string.tutorial_third_screen_title)
                    .descriptionId(R.string.tutorial_third_screen_description).build(),
            TutorialVideoFragmentGenerated.builder()
                    .videoId(R.raw.tutorial_fourth_video)
                    .titleId(R.string.tutorial_fourth_screen_title)
                    .descriptionId(R.string.tutorial_fourth_screen_description).build(),
            TutorialVideoFragmentGenerated.builder()
                    .videoId(R.raw.tutorial_fifth_video)
                    .titleId(R.string.tutorial_fifth_screen_title)
                    .descriptionId(R.string.tutorial_fifth_screen_description).build());

    public TutorialPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass may hand back a fragment it already holds instead of calling getItem;
        // storing that instance keeps this list in step with what is shown. The cast assumes every
        // page is a TutorialVideoFragment.
        Object item = super.instantiateItem(container, position);
        fragments.set(position, (TutorialVideoFragment) item);
        return item;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    public void selectPage(int position) {
        // Example: selectPage(2) passes false to pages 0, 1, 3 and 4 and true to page 2.
        for (int i = 0; i < fragments.size(); i++) {
            fragments.get(i).setPlayWhenReady(position == i);
        }
    }
}
