/*
 * Exercises login on an already activated device under Robolectric, from the pre-login screen's
 * safety keyboard to whichever screen follows. Each test builds its own AppDriver, activates it
 * through SignedIn.activate, acts on the keyboard, then checks the activity that follow hands back
 * (cast and checked by expect) and, where relevant, the server's record of devices and activation.
 * No state is shared between tests; each driver is closed when its try block ends.
 */
package com.mobile.banking.core.ui.login;

import static com.mobile.banking.testing.SignedIn.expect;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.mobile.banking.core.R;
import com.mobile.banking.core.ui.home.HomeActivity;
import com.mobile.banking.core.ui.prelogin.PreLoginActivity;
import com.mobile.banking.testing.AppDriver;
import com.mobile.banking.testing.FirstFrame;
import com.mobile.banking.testing.ScreenText;
import com.mobile.banking.testing.SignedIn;
import com.mobile.banking.testing.Touch;
import com.mobile.banking.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Login on an activated phone: jobs 8-10 (jobs.md), from the launcher, on the bank-server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void thePinLogsInToTheUsersBankContext() throws Exception {
        // Try-with-resources closes the driver even when an assertion fails, so one failed test
        // does not leave state for the next.
        try (AppDriver app = new AppDriver()) {
            SignedIn.activate(app);
            PreLoginActivity preLogin = SignedIn.toPreLogin(app);
            // The PIN typed on the keys the screen shows, found by their text; a slip taken back with the clear key.
            View keyboard = preLogin.findViewById(R.id.safetyKeyboard);
            // A 9 is tapped and then taken back with the clear key; if clear failed to remove it,
            // the stray 9 would come before the PIN and the greeting would not be reached.
            Touch.tapWhereShown(app, ScreenText.find(keyboard, "9"));
            Touch.tapWhereShown(app, ScreenText.find(keyboard, preLogin.getString(R.string.safety_keyboard_clear)));
            // No confirm key is tapped after the digits, so a first attempt is sent once the
            // digits are in; the wrong-PIN test needs the confirm key only after a refusal.
            for (char digit : SignedIn.PIN.toCharArray()) {
                Touch.tapWhereShown(app, ScreenText.find(keyboard, String.valueOf(digit)));
            }
            // expect checks that the activity follow returns is a LoginSuccessfulActivity and
            // hands it back typed.
            LoginSuccessfulActivity greeting = expect(app.follow(15000), LoginSuccessfulActivity.class);
            // The title is built from the greeting's format string with the user's first name;
            // home at the next step shows the full name.
            assertEquals(greeting.getString(R.string.login_successful_hello, "Somchai"), text(greeting.findViewById(R.id.titleTextView)));
            // Job 10: the greeting loads the bank context (context/init) and opens home with it.
            HomeActivity home = expect(app.follow(15000), HomeActivity.class);
            assertEquals("Somchai Jaidee", text(home.findViewById(R.id.userName)));
            // contains rather than equals, so any text around the company name on home still
            // passes.
            assertTrue(text(home.findViewById(R.id.companyName)).contains("Siam Trading"));
        }
    }

    @Test
    public void aLoginAskedForByTheWatchOpensThePendingOrdersTab() throws Exception {
        try (AppDriver app = new AppDriver()) {
            SignedIn.activate(app);
            // The pre-login screen as the phone's watch service opens it (WearDataSender).
            PreLoginActivity preLogin = app.launch(PreLoginActivity.class,
                    PreLoginActivity.createIntentForTab(app.current(), 1).putExtra("loginWithWatch", true));
            // The launch intent asked for tab 1 and carried loginWithWatch; the pause lets the
            // screen settle before the PIN is typed, and tab 1 is the page checked on home below.
            app.run(500);
            Ui.typeKeys(app, preLogin.findViewById(R.id.safetyKeyboard), SignedIn.PIN);
            LoginSuccessfulActivity greeting = expect(app.follow(15000), LoginSuccessfulActivity.class);
            // The watch flag must travel from pre-login to the greeting, and is checked again on
            // home.
            assertTrue(greeting.getIntent().getBooleanExtra("loginWithWatch", false));
            // A one-element array, because the lambda can only capture an effectively final
            // variable; the handler records an uncaught exception from any thread, and the last
            // assertion requires none.
            Throwable[] crash = new Throwable[1];
            Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash[0] = e);
            HomeActivity home = FirstFrame.follow(app, HomeActivity.class, 15000);
            assertTrue(home.getIntent().getBooleanExtra("loginWithWatch", false));
            // The bank's smartwatch settings name the watch's company: home opens its orders to sign.
            assertTrue(app.runUntil(() -> ((ViewPager) home.findViewById(R.id.viewPager)).getCurrentItem() == 1, 5000));
            assertNull(crash[0]);
        }
    }

    @Test
    public void wrongPinsAreRefusedUntilTheBankBlocksTheDevice() throws Exception {
        try (AppDriver app = new AppDriver()) {
            SignedIn.activate(app);
            PreLoginActivity preLogin = SignedIn.toPreLogin(app);
            View keyboard = preLogin.findViewById(R.id.safetyKeyboard);
            // The first wrong six-digit entry is sent without the confirm key and answered by the
            // refusal snackbar.
            Ui.typeKeys(app, keyboard, "975310");
            assertEquals(preLogin.getString(R.string.error_login_unsuccesfull), Ui.snackbar(preLogin));
            // After a refusal the PIN waits for the confirm key.
            for (int attempt = 2; attempt <= 5; attempt++) {
                Ui.typeKeys(app, keyboard, "975310");
                Ui.tap(app, keyboard.findViewById(R.id.next));
            }
            DeviceBlockedActivity blocked = expect(app.follow(10000), DeviceBlockedActivity.class);
            assertEquals(blocked.getString(R.string.device_blocked_error_first), text(blocked.findViewById(R.id.messageFirstLine)));
            // The server lists the user's single device, now marked blocked.
            assertEquals("[robolectric robolectric (blocked)]", app.server().devices(SignedIn.USER).toString());
        }
    }

    @Test
    public void aForgottenPinStartsTheActivationAgain() throws Exception {
        try (AppDriver app = new AppDriver()) {
            SignedIn.activate(app);
            PreLoginActivity preLogin = SignedIn.toPreLogin(app);
            // The forgot key sits inside the keyboard view, so it is looked up there.
            Ui.tap(app, preLogin.findViewById(R.id.safetyKeyboard).findViewById(R.id.forgot));
            expect(app.follow(5000), ForgotPinActivity.class);
            Ui.tap(app, R.id.activateAgainButton);
            PreLoginActivity again = expect(app.follow(10000), PreLoginActivity.class);
            app.run(500);
            assertNotNull(again.findViewById(R.id.activateButton));
            // Activating again puts the user back to PENDING at the server and removes the device,
            // so the next screen offers activation instead of the keyboard.
            assertEquals("PENDING", app.server().activationState(SignedIn.USER));
            assertTrue(app.server().devices(SignedIn.USER).isEmpty());
        }
    }

    @Test
    public void noThanksKeepsThePhoneActivated() throws Exception {
        try (AppDriver app = new AppDriver()) {
            SignedIn.activate(app);
            PreLoginActivity preLogin = SignedIn.toPreLogin(app);
            Ui.tap(app, preLogin.findViewById(R.id.safetyKeyboard).findViewById(R.id.forgot));
            expect(app.follow(5000), ForgotPinActivity.class);
            Ui.tap(app, R.id.noThanksButton);
            PreLoginActivity back = expect(app.follow(10000), PreLoginActivity.class);
            app.run(500);
            // The keyboard shown again, and the one device still registered, show the activation
            // survived.
            assertNotNull(back.findViewById(R.id.safetyKeyboard));
            assertEquals(1, app.server().devices(SignedIn.USER).size());
        }
    }

    /**
     * Casts without checking: a view that is not a TextView throws ClassCastException.
     */
    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
