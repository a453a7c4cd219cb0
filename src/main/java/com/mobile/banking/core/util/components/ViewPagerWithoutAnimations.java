/*
 * ViewPager that the user cannot swipe and that changes pages only through setCurrentItem, always
 * without smooth scrolling. Its private scroller is swapped by reflection for FixedScroller, which
 * runs every scroll with a fixed 350 ms duration and a decelerating curve.
 */
package com.mobile.banking.core.util.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import com.mobile.banking.core.util.base.CrashlyticsLogger;

import java.lang.reflect.Field;

public class ViewPagerWithoutAnimations extends ViewPager {

    //region Constructor

    public ViewPagerWithoutAnimations(Context context, AttributeSet attrs) {
        super(context, attrs);
        replaceScroller();
    }

    //endregion


    //region ViewPager


    @Override
    public void setCurrentItem(int item) {
        // Forcing smoothScroll to false jumps to the page without animating.
        super.setCurrentItem(item, false);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, false);
    }


    private void replaceScroller() {
        try {
            // Reflection on the private mScroller field. If it fails, the error is logged and the
            // default scroller stays.
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(this, new FixedScroller(getContext()));
        } catch (Exception e) {
            CrashlyticsLogger.logError(e);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Don't handle touch events
        return false;
    }

    /**
     * Returning false ignores swipes here and in onInterceptTouchEvent, so child views still
     * receive their touches.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Don't handle touch events

        return false;
    }



    //endregion

    //region Inner Classes

    public class FixedScroller extends Scroller {
        public FixedScroller(Context context) {
            super(context, new DecelerateInterpolator());
        }

        @Override
        public void startScroll(int x, int y, int dx, int dy, int duration) {
            super.startScroll(x, y, dx, dy, 350);
        }
    }

    //endregion
}
