/*
 * Exercises the change-PIN flow reached from the settings after login: the current PIN on one
 * keypad, then the new PIN typed twice on a second keypad. One test completes the change and shows
 * that the next login takes the new PIN. One walks the checks that reject a new PIN equal to the
 * current one, a weak one and a repeat that differs. One uses Online.connect to show a wrong
 * current PIN refused with its field emptied, and the keypad's next button sending a retyped one.
 */
package com.mobile.banking.core.ui.settings.changePin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.mobile.banking.core.R;
import com.mobile.banking.core.ui.login.LoginSuccessfulActivity;
import com.mobile.banking.testing.AppDriver;
import com.mobile.banking.testing.InSettings;
import com.mobile.banking.testing.Online;
import com.mobile.banking.testing.SignedIn;
import com.mobile.banking.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Change PIN, from the settings after login: the old PIN checked by the bank, the new one typed twice. */
@RunWith(RobolectricTestRunner.class)
public class ChangePinActivityTest {

    /**
     * Must differ from SignedIn.PIN and pass the weak-PIN check, or the flows below stop at an
     * error snackbar instead of reaching the confirmation.
     */
    private static final String NEW_PIN = "975312";

    @Test
    public void theNewPinReplacesTheOldOneForTheNextLogin() throws Exception {
        try (AppDriver app = new AppDriver()) {
            Activity changePin = InSettings.openEntry(app, "Change PIN");
            // The driver runs 500 ms between opening and typing, and 1000 ms after the current
            // PIN, so that PIN is handled before the new-PIN keypad is used.
            app.run(500);
            Ui.typeKeys(app, changePin.findViewById(R.id.inputCurrentPinKeyboard), SignedIn.PIN);
            app.run(1000);
            Ui.typeKeys(app, changePin.findViewById(R.id.inputNewPinKeyboard), NEW_PIN);
            // The same keypad takes the new PIN a second time as the repeat; only when both
            // entries match does the confirmation screen follow.
            Ui.typeKeys(app, changePin.findViewById(R.id.inputNewPinKeyboard), NEW_PIN);
            // expect is given ChangePinConfirmationActivity_, the underscore-suffixed class the
            // app starts, not the plain class name.
            Activity confirmation = SignedIn.expect(app.follow(5000), ChangePinConfirmationActivity_.class);
            assertEquals("Your PIN has been changed.",
                    ((TextView) confirmation.findViewById(R.id.changePinConfirmation)).getText().toString());
            Ui.tap(app, confirmation.findViewById(R.id.confirmationChangePinOkButton));
            assertTrue(confirmation.isFinishing());

            // The next start of the app: the login takes the new PIN.
            SignedIn.toPreLogin(app);
            // app.current() is the pre-login screen after the restart; its safety keyboard takes
            // the new PIN, and the 15000 ms wait covers the whole login up to
            // LoginSuccessfulActivity.
            Ui.typeKeys(app, app.current().findViewById(R.id.safetyKeyboard), NEW_PIN);
            SignedIn.expect(app.follow(15000), LoginSuccessfulActivity.class);
        }
    }

    @Test
    public void theNewPinMustDifferFromTheOldNotBeAWeakOneAndBeRepeatedExactly() throws Exception {
        try (AppDriver app = new AppDriver()) {
            Activity changePin = InSettings.openEntry(app, "Change PIN");
            app.run(500);
            Ui.typeKeys(app, changePin.findViewById(R.id.inputCurrentPinKeyboard), SignedIn.PIN);
            app.run(1000);
            View keyboard = changePin.findViewById(R.id.inputNewPinKeyboard);

            // Each rejected entry is reported through the snackbar, and the same keypad stays in
            // use for the next attempt on the same screen.
            Ui.typeKeys(app, keyboard, SignedIn.PIN);
            assertEquals("The new PIN must differ from the current one.", Ui.snackbar(changePin));
            Ui.typeKeys(app, keyboard, "123456");
            assertEquals("This PIN is too easy to guess. Choose another one.", Ui.snackbar(changePin));
            // A valid NEW_PIN followed by a repeat that differs in its last digit passes the first
            // two checks and fails only the match.
            Ui.typeKeys(app, keyboard, NEW_PIN);
            Ui.typeKeys(app, keyboard, "975313");
            assertEquals("The new PINs do not match.", Ui.snackbar(changePin));
            // After the mismatch the new-PIN field is emptied to length 0 and the activity stays
            // open, so the user starts the new PIN over.
            assertEquals(0, ((TextView) changePin.findViewById(R.id.inputNewPIN)).length());
            assertFalse(changePin.isFinishing());
        }
    }

    @Test
    public void theBankRefusesAWrongCurrentPinAndTheNextButtonSendsTheRetypedOne() throws Exception {
        // Only this test opens Online.connect beside the driver; with it, the bank checks the
        // current PIN 135790 and refuses it.
        try (AppDriver app = new AppDriver(); Online online = Online.connect()) {
            Activity changePin = InSettings.openEntry(app, "Change PIN");
            app.run(500);
            View keyboard = changePin.findViewById(R.id.inputCurrentPinKeyboard);
            Ui.typeKeys(app, keyboard, "135790");
            // The refusal arrives asynchronously, so the driver runs until a snackbar appears, for
            // up to 5000 ms, before its text is compared.
            app.runUntil(() -> Ui.snackbar(changePin) != null, 5000);
            assertEquals("The current PIN is incorrect.", Ui.snackbar(changePin));
            // The refused PIN is cleared from the current-PIN field, leaving it ready for the
            // retry on the same keypad.
            assertEquals(0, ((TextView) changePin.findViewById(R.id.inputCurrentPIN)).length());

            Ui.typeKeys(app, keyboard, SignedIn.PIN);
            // The next key is found inside the keypad view; tapping it sends the retyped PIN, and
            // after 1000 ms the new-PIN keypad being shown proves it was accepted.
            Ui.tap(app, keyboard.findViewById(R.id.next));
            app.run(1000);
            assertTrue(changePin.findViewById(R.id.inputNewPinKeyboard).isShown());
        }
    }
}
