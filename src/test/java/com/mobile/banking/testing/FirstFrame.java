package com.mobile.banking.testing;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * On a phone a screen draws its first frames (a ViewPager attaches its page fragments then) before an
 * answer of the bank reaches it; here the bank-server stand-in answers while the main looper's clock
 * stands still, so the answer could reach the screen before its first layout. This opens the screen the
 * app started with the bank's answers held until the screen has drawn its first frames.
 */
public final class FirstFrame {

    private FirstFrame() {
    }

    public static <T extends Activity> T follow(AppDriver app, Class<T> type, long millis) {
        final Intent[] next = new Intent[1];
        app.runUntil(() -> (next[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity()) != null, millis);
        if (next[0] == null || !type.getName().equals(next[0].getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + ", the app started " + next[0]);
        }
        app.server().hold();
        try {
            T screen = app.launch(type, next[0]);
            Ui.drawFrames(app, 100);
            return screen;
        } finally {
            app.server().release();
        }
    }
}
