package com.mobile.banking.wearcore.utils.base;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base of the watch screens: holds the screen's subscriptions until it is destroyed and reports a
 * horizontal swipe from left to right (the watch's back gesture) to onSwipeRight.
 */
public abstract class WearBaseActivity extends FragmentActivity {

    private static final int SWIPE_MIN_DISTANCE = 60;

    private final CompositeDisposable disposables = new CompositeDisposable();
    private GestureDetector gestureDetector;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
                if (start == null || end == null) {
                    return false;
                }
                float dx = end.getX() - start.getX();
                float dy = end.getY() - start.getY();
                if (dx > SWIPE_MIN_DISTANCE && Math.abs(dx) > Math.abs(dy)) {
                    onSwipeRight();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (gestureDetector != null && gestureDetector.onTouchEvent(event)) {
            return true;
        }
        return super.dispatchTouchEvent(event);
    }

    protected CompositeDisposable getDisposables() {
        return disposables;
    }

    /** A left-to-right swipe; screens close themselves here when they want to. */
    protected void onSwipeRight() {
    }

    @Override
    protected void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }
}
