package com.mobile.banking.core.util.views;

import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;

/**
 * Small helpers for the int-valued (height and margin) animations of the map screen's sheets.
 */
public final class AnimatorUtils {

    private AnimatorUtils() {
    }

    /**
     * An animator running from start to end (as Integer values) over durationMs with the given
     * interpolator; callers add their own update listeners.
     */
    public static ValueAnimator createAnimator(int start, int end, long durationMs, TimeInterpolator interpolator) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.setDuration(durationMs);
        animator.setInterpolator(interpolator);
        return animator;
    }

    /**
     * Adds the listeners, in order, then starts the animator.
     */
    public static void start(Animator animator, Animator.AnimatorListener... listeners) {
        for (Animator.AnimatorListener listener : listeners) {
            animator.addListener(listener);
        }
        animator.start();
    }
}
