/*
 * Tests the inactivity logout by moving the main looper's clock forward while the signed-in home
 * is the only screen in the foreground. Each wait goes through idle, which advances the clock and
 * then lets the app run briefly, so that timer work and the logout broadcast it causes get to run.
 * The tests then check which screen follows, whether home is finishing, and the company the server
 * still holds for the user's session.
 */
package com.mobile.banking.core.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.mobile.banking.core.R;
import com.mobile.banking.core.ui.home.HomeActivity;
import com.mobile.banking.core.ui.prelogin.PreLoginActivity;
import com.mobile.banking.testing.AppDriver;
import com.mobile.banking.testing.Foreground;
import com.mobile.banking.testing.SignedIn;
import com.mobile.banking.testing.SystemJobs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.time.Duration;

/** The inactivity logout (job 49): the timer LogoutService keeps and the logout broadcast each screen listens to. */
@RunWith(RobolectricTestRunner.class)
public class LogoutServiceTest {

    /** The user leaves the phone alone for this long (the phone's clock moves on). */
    static void idle(AppDriver app, Duration time) {
        // idleFor moves Robolectric's main-looper clock forward and runs the tasks that fall due
        // within that span, which is how a delayed logout timer fires without real waiting.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(time);
        // The short run afterwards lets work started by that timer (a broadcast, a new activity)
        // proceed.
        app.run(300);
    }

    @Test
    public void fiveMinutesWithoutUseEndTheSessionAndPreLoginSaysItExpired() throws Exception {
        try (AppDriver app = new AppDriver()) {
            SystemJobs.run();
            HomeActivity home = SignedIn.activate(app);
            app.run(1000);
            Foreground.keepOnly(app, home);
            // Five minutes plus one second, just past the limit, so the timer has surely fallen
            // due.
            idle(app, Duration.ofMinutes(5).plusSeconds(1));
            Activity preLogin = app.follow(5000);
            assertTrue(preLogin instanceof PreLoginActivity);
            assertTrue(home.isFinishing());
            // A null session company shows the logout reached the server as well as the screens.
            assertNull(app.server().sessionCompany(SignedIn.USER));
            // The pause lets the snackbar appear before its text is read through the top-snackbar
            // library's view id.
            app.run(500);
            TextView message = preLogin.getWindow().getDecorView().findViewById(com.androidadvance.topsnackbar.R.id.snackbar_text);
            assertEquals(preLogin.getString(R.string.all_session_expired), message.getText().toString());
        }
    }

    @Test
    public void aTouchOrAKeyStartsTheFiveMinutesAgain() throws Exception {
        try (AppDriver app = new AppDriver()) {
            SystemJobs.run();
            HomeActivity home = SignedIn.activate(app);
            app.run(1000);
            Foreground.keepOnly(app, home);
            // Worked numbers: 4 min idle, a touch, 4 min, a key, 4 min is 12 minutes in all, well
            // past five, yet home stays because no single gap reaches five minutes.
            idle(app, Duration.ofMinutes(4));
            View screen = home.getWindow().getDecorView();
            long now = SystemClock.uptimeMillis();
            // A down then an up 80 ms later, at x 10 and half the screen's height, make one tap on
            // the decor view.
            screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, screen.getHeight() / 2f, 0));
            screen.dispatchTouchEvent(MotionEvent.obtain(now, now + 80, MotionEvent.ACTION_UP, 10, screen.getHeight() / 2f, 0));
            idle(app, Duration.ofMinutes(4));
            home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
            home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_DOWN));
            idle(app, Duration.ofMinutes(4));
            assertFalse(home.isFinishing());
            // The session still holds company C100 after the 12 minutes.
            assertEquals("C100", app.server().sessionCompany(SignedIn.USER));

            // 4 minutes since the key plus 1 min 1 s makes 5 min 1 s without input, so this time
            // the session ends.
            idle(app, Duration.ofMinutes(1).plusSeconds(1));
            assertTrue(app.follow(5000) instanceof PreLoginActivity);
        }
    }
}
