package com.mobile.banking.testing;

import android.app.Activity;
import android.content.Intent;

import androidx.test.platform.app.InstrumentationRegistry;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * A screen the manifest launches as singleTask: when the app starts it again while it is in the task,
 * the phone brings the running one back with the new intent (onNewIntent) instead of creating another.
 */
public final class SingleTask {

    private SingleTask() {
    }

    /** Runs the app until it starts the given screen's class again, then hands the intent to that screen. */
    public static <T extends Activity> T bringBack(AppDriver app, T running, long millis) {
        final Intent[] next = new Intent[1];
        app.runUntil(() -> (next[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, millis);
        if (next[0] == null || !running.getClass().getName().equals(next[0].getComponent().getClassName())) {
            throw new AssertionError("expected " + running.getClass().getSimpleName() + " to be started again, got " + next[0]);
        }
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(running, next[0]);
        app.run(300);
        return running;
    }
}
