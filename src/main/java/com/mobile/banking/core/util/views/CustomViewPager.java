package com.mobile.banking.core.util.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * The home screen pager. Besides paging normally, it reports a swipe towards a next page made
 * while the last page is shown (there is no page to move to) through OnLastItemSwipeListener.
 */
public class CustomViewPager extends ViewPager {

    /**
     * Called once for each swipe past the last page.
     */
    public interface OnLastItemSwipeListener {
        void onLastItemSwipe();
    }

    private OnLastItemSwipeListener onLastItemSwipeListener;
    private float downX;
    private boolean downOnLastItem;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnLastItemSwipeListener(OnLastItemSwipeListener onLastItemSwipeListener) {
        this.onLastItemSwipeListener = onLastItemSwipeListener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downOnLastItem = isOnLastItem();
                break;
            case MotionEvent.ACTION_UP:
                // A leftward drag of at least a quarter of the width, started and ended on the
                // last page, counts as a swipe past it.
                if (downOnLastItem && isOnLastItem() && downX - event.getX() > getWidth() / 4f
                        && onLastItemSwipeListener != null) {
                    onLastItemSwipeListener.onLastItemSwipe();
                }
                downOnLastItem = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                downOnLastItem = false;
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    private boolean isOnLastItem() {
        PagerAdapter adapter = getAdapter();
        return adapter != null && adapter.getCount() > 0 && getCurrentItem() == adapter.getCount() - 1;
    }
}
