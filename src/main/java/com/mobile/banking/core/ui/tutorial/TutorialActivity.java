/*
 * Runs a paged tutorial made of a ViewPager of video pages, a TabLayout page indicator and
 * next/skip buttons. initViews builds the adapter and page listener, then gives every indicator
 * tab the same circle icon. Each page change passes through updateTitle and
 * pagerAdapter.selectPage, so the button label and the single playing video follow the visible
 * page. Pressing next on the last page or pressing skip finishes the activity.
 */
package com.mobile.banking.core.ui.tutorial;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mobile.banking.core.R;
import com.mobile.banking.core.util.base.BaseActivity;

import java.util.Arrays;
import java.util.List;

public class TutorialActivity extends BaseActivity {

    /**
     * View fields are package-private and unset here; TutorialActivity_ fills them when the
     * content view is set.
     */
    ViewPager viewPager;
    TabLayout pageIndicator;
    TextView nextButton;
    TextView skipButton;
    private TutorialPagerAdapter pagerAdapter;
    /**
     * Next-button label indexed by page: each entry names the following page and the last is the
     * close label. It needs at least getCount() entries, or updateTitle throws
     * IndexOutOfBoundsException.
     */
    private List<Integer> screenTitles = Arrays.asList(
            R.string.tutorial_second_screen_title,
            R.string.tutorial_third_screen_title,
            R.string.tutorial_fourth_screen_title,
            R.string.tutorial_fifth_screen_title,
            R.string.tutorial_close);

    @Override
    protected void initViews() {
        addOverlayView();
        onSingleTypeAvailable();
    }

    private void addOverlayView() {
        pagerAdapter = new TutorialPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // ViewPager raises limits below 1 to 1, so neighbouring pages are still created.
        viewPager.setOffscreenPageLimit(0);
        // onPageSelected does not fire for the initial page, so page 0's label and playback are
        // set here by hand.
        updateTitle(0);
        pagerAdapter.selectPage(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                updateTitle(position);
                pagerAdapter.selectPage(position);
            }
        });
        pageIndicator.setupWithViewPager(viewPager);
    }

    private void onSingleTypeAvailable() {
        // Runs after setupWithViewPager has created one tab per adapter page, so getTabAt returns
        // a tab for each index.
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            pageIndicator.getTabAt(i).setIcon(R.drawable.tutorial_indicator_circle);
        }
    }

    private void updateTitle(int position) {
        nextButton.setText(screenTitles.get(position));
        // Example with five pages: position 2 shows the fourth-screen label with an arrow and skip
        // visible; position 4 shows the close label, hides skip and clears the arrow.
        if (position < pagerAdapter.getCount() - 1) {
            skipButton.setVisibility(View.VISIBLE);
            nextButton.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    R.drawable.ic_keyboard_arrow_right2_24px, 0);
        } else {
            skipButton.setVisibility(View.GONE);
            nextButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    void nextButton() {
        nextButton.startAnimation(AnimationUtils.loadAnimation(this, R.anim.pulse));
        // On the last page the button closes the activity; otherwise advancing fires
        // onPageSelected, which updates the label and playback.
        if (viewPager.getCurrentItem() == pagerAdapter.getCount() - 1) {
            this.finish();
        } else {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
        }
    }

    void skipButton() {
        skipButton.startAnimation(AnimationUtils.loadAnimation(this, R.anim.pulse));
        this.finish();
    }
}
