package com.mobile.banking.core.util.views;

import android.os.SystemClock;

/**
 * One app-wide guard against double taps: the first tap passes and blocks every tap that follows
 * within MIN_CLICK_INTERVAL_MS. The base activity (onStart) and fragment (onResume) reset it, so
 * the first tap on a screen that has just come up is never dropped.
 */
public final class ClickGuard {

    private static final long MIN_CLICK_INTERVAL_MS = 1000L;

    private static long blockedUntil = 0L;

    private ClickGuard() {
    }

    /**
     * True while a tap let through less than MIN_CLICK_INTERVAL_MS ago blocks this one; otherwise
     * this tap is let through and starts a new interval.
     */
    public static synchronized boolean isBlocked() {
        final long now = SystemClock.elapsedRealtime();
        if (now < blockedUntil) {
            return true;
        }
        blockedUntil = now + MIN_CLICK_INTERVAL_MS;
        return false;
    }

    /**
     * Lets the next tap through.
     */
    public static synchronized void reset() {
        blockedUntil = 0L;
    }
}
