/*
 * Drives a fresh phone through activation and first login to the welcome message, then checks the
 * bank's texts and the two ways of closing it. Both tests start from firstLoginMessage, which ends
 * on the message screen. The first test ticks the opt-out before Done and checks that the server
 * recorded the acceptance. The second closes without the tick, logs in again by PIN and expects
 * the message to return.
 */
package com.mobile.banking.core.ui.contextMessage;

import static com.mobile.banking.testing.SignedIn.expect;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.mobile.banking.core.R;
import com.mobile.banking.core.ui.activation.ActivationSetupPinActivity;
import com.mobile.banking.core.ui.home.HomeActivity;
import com.mobile.banking.core.ui.login.LoginSuccessfulActivity;
import com.mobile.banking.core.ui.prelogin.PreLoginActivity;
import com.mobile.banking.core.ui.tutorial.TutorialActivity_;
import com.mobile.banking.testing.AppDriver;
import com.mobile.banking.testing.SignedIn;
import com.mobile.banking.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The bank's welcome message after login: job 11 (jobs.md). */
@RunWith(RobolectricTestRunner.class)
public class ContextMessageTest {

    @Test
    public void theWelcomeMessageShowsTheBanksTextsAndCanBeTurnedOff() throws Exception {
        try (AppDriver app = new AppDriver()) {
            ContextMessageActivity message = firstLoginMessage(app);
            assertEquals("Term deposits are not available in the mobile application yet.", text(message, R.id.messageSecondLine));
            assertEquals("Use the internet banking service for term deposits.", text(message, R.id.messageThirdLine));
            // The tick has to come before Done, because Done closes the screen; the server's
            // welcomeAccepted flag below is what shows the tick reached the bank.
            Ui.tap(app, message.findViewById(R.id.doNotShowAgain));
            Ui.tap(app, message.findViewById(R.id.actionDone));
            // runUntil polls for up to 5000 ms, and its result is asserted so that a timeout fails
            // the test instead of passing silently.
            assertTrue(app.runUntil(message::isFinishing, 5000));
            assertTrue(app.server().welcomeAccepted(SignedIn.USER));
        }
    }

    @Test
    public void closedWithoutTheTickItComesBackAtTheNextLogin() throws Exception {
        try (AppDriver app = new AppDriver()) {
            ContextMessageActivity message = firstLoginMessage(app);
            Ui.tap(app, message.findViewById(R.id.actionDone));
            assertTrue(message.isFinishing());
            // With no acceptance at the bank, the message is due again at the next login.
            assertFalse(app.server().welcomeAccepted(SignedIn.USER));
            // After the message the app goes on through the tutorial to home, and both screens
            // must be followed before pre-login can be reached for the PIN login.
            expect(app.follow(5000), TutorialActivity_.class);
            expect(app.follow(5000), HomeActivity.class);
            PreLoginActivity preLogin = SignedIn.toPreLogin(app);
            Ui.typeKeys(app, preLogin.findViewById(R.id.safetyKeyboard), SignedIn.PIN);
            expect(app.follow(15000), LoginSuccessfulActivity.class);
            expect(app.follow(15000), ContextMessageActivity.class);
        }
    }

    /** The activation of a new phone up to the message the app shows over the home screen. */
    private static ContextMessageActivity firstLoginMessage(AppDriver app) {
        ActivationSetupPinActivity setupPin = SignedIn.toSetupPin(app);
        View keyboard = setupPin.findViewById(R.id.inputPinKeyboard);
        // The PIN is typed twice, once to set it and once to confirm it; 15000 ms below allows for
        // the activation and login round trip.
        Ui.typeKeys(app, keyboard, SignedIn.PIN);
        Ui.typeKeys(app, keyboard, SignedIn.PIN);
        expect(app.follow(15000), LoginSuccessfulActivity.class);
        return expect(app.follow(15000), ContextMessageActivity.class);
    }

    private static String text(ContextMessageActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
