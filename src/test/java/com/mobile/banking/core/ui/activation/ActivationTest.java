/*
 * Walks a phone's activation from the pre-login screen through the phone-state permission, the
 * division code on step two, the QR code typed or scanned, and the PIN set twice. It ends at the
 * greeting or at an error screen. Each test drives the screens with Ui taps and key presses and
 * follows each new activity through the AppDriver, and SignedIn helpers jump straight to the QR or
 * PIN screen. Outcomes are checked on the screens and in the server the driver runs, whose
 * activation state, devices and attestations record what reached the bank. toStepTwo installs Play
 * services first, and the test of their absence skips that step.
 */
package com.mobile.banking.core.ui.activation;

import static com.mobile.banking.testing.SignedIn.expect;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.mobile.banking.core.R;
import com.mobile.banking.core.ui.login.LoginSuccessfulActivity;
import com.mobile.banking.core.ui.login.PreLoginErrorActivity;
import com.mobile.banking.core.ui.prelogin.PreLoginActivity;
import com.mobile.banking.core.util.safetynet.SafetyNetService;
import com.mobile.banking.testing.AppDriver;
import com.mobile.banking.testing.PlayServices;
import com.mobile.banking.testing.SignedIn;
import com.mobile.banking.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** Activating a new phone: jobs 4-7 and 50 (jobs.md), from the launcher, on the bank-server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ActivationTest {

    @Test
    public void activateAsksForThePhoneStateThenOpensTheCodeScreen() throws Exception {
        try (AppDriver app = new AppDriver()) {
            SignedIn.toPreLogin(app);
            Ui.tap(app, R.id.activateButton);
            // Tapping activate first shows a dialog explaining the privilege the app asks for.
            assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString()
                    .contains(app.current().getString(R.string.activation_step1_info_privilege_content)));
            Ui.answerDialog(app, true);
            // Once that dialog is accepted the app requests READ_PHONE_STATE, first in its
            // request.
            assertEquals(Manifest.permission.READ_PHONE_STATE,
                    Shadows.shadowOf(app.current()).getLastRequestedPermission().requestedPermissions[0]);
            SignedIn.answerPermission(app, app.current(), true);
            // Granting it moves on to step two, the code screen.
            expect(app.follow(5000), ActivationStepTwoActivity.class);
        }
    }

    @Test
    public void aRefusedPhoneStatePermissionPointsToTheAppSettings() throws Exception {
        try (AppDriver app = new AppDriver()) {
            SignedIn.toPreLogin(app);
            Ui.tap(app, R.id.activateButton);
            Ui.answerDialog(app, true);
            SignedIn.answerPermission(app, app.current(), false);
            // Refusing the permission raises a second dialog that tells the user to grant it.
            assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString()
                    .contains(app.current().getString(R.string.activation_step1_info_granting_privilege)));
            Ui.answerDialog(app, true);
            // Accepting that dialog starts the system's application details settings, which the
            // application's shadow records as the next started activity.
            Intent settings = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        }
    }

    @Test
    public void theDivCodeStartsSafetyNetAndOpensTheQrCodeScreen() throws Exception {
        try (AppDriver app = new AppDriver()) {
            ActivationQrManualActivity manual = SignedIn.toQrManual(app);
            // The QR screen receives the division code as its DIV_CODE extra.
            assertEquals(SignedIn.DIV_CODE, manual.getIntent().getStringExtra("DIV_CODE"));
            // Entering the code also starts SafetyNetService, read as the next service the
            // application started.
            Intent service = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            assertEquals(SafetyNetService.class.getName(), service.getComponent().getClassName());
        }
    }

    @Test
    public void aWrongDivCodeIsRefusedOnTheSpot() throws Exception {
        try (AppDriver app = new AppDriver()) {
            ActivationStepTwoActivity stepTwo = toStepTwo(app);
            // A code the app rejects brings a snackbar, and follow returning null shows that no
            // screen opened.
            Ui.typeKeys(app, stepTwo.findViewById(R.id.safetyKeyboard), "40217318");
            assertEquals(stepTwo.getString(R.string.activation_step2_incorecct_code), Ui.snackbar(stepTwo));
            assertTrue(app.follow(2000) == null);
        }
    }

    @Test
    public void withoutPlayServicesTheActivationStops() throws Exception {
        // Unlike toStepTwo, this test does not install Play services, so even the right division
        // code leads to the error screen with PLAY_SERVICES_ERROR.
        try (AppDriver app = new AppDriver()) {
            SignedIn.toPreLogin(app);
            Ui.tap(app, R.id.activateButton);
            Ui.answerDialog(app, true);
            SignedIn.answerPermission(app, app.current(), true);
            ActivationStepTwoActivity stepTwo = expect(app.follow(5000), ActivationStepTwoActivity.class);
            Ui.typeKeys(app, stepTwo.findViewById(R.id.safetyKeyboard), SignedIn.DIV_CODE);
            PreLoginErrorActivity error = expect(app.follow(5000), PreLoginErrorActivity.class);
            assertEquals(PreLoginErrorActivity.ErrorType.PLAY_SERVICES_ERROR, error.getIntent().getSerializableExtra("ERROR_TYPE_EXTRA"));
        }
    }

    @Test
    public void aTypedQrCodeOpensThePinSetup() throws Exception {
        try (AppDriver app = new AppDriver()) {
            ActivationQrManualActivity manual = SignedIn.toQrManual(app);
            View next = manual.findViewById(R.id.buttonNext);
            // Next stays disabled until a code is typed.
            assertFalse(next.isEnabled());
            Ui.typeText(app, manual.findViewById(R.id.inputQrCode), SignedIn.QR_CODE);
            assertTrue(next.isEnabled());
            Ui.tap(app, next);
            ActivationSetupPinActivity setupPin = expect(app.follow(5000), ActivationSetupPinActivity.class);
            assertEquals(SignedIn.QR_CODE, setupPin.getIntent().getStringExtra("QR_CODE"));
            // The PIN setup gets both codes: the QR code and the division code carried over from
            // step two.
            assertEquals(SignedIn.DIV_CODE, setupPin.getIntent().getStringExtra("DIV_CODE"));
        }
    }

    @Test
    public void aDamagedQrCodeIsRefused() throws Exception {
        try (AppDriver app = new AppDriver()) {
            ActivationQrManualActivity manual = SignedIn.toQrManual(app);
            // Changing only the code's first character to Q is enough for it to be refused: a
            // snackbar appears, the field is emptied and Next is disabled again.
            Ui.typeText(app, manual.findViewById(R.id.inputQrCode), "Q" + SignedIn.QR_CODE.substring(1));
            assertEquals(manual.getString(R.string.activation_step3_qr_code_error), Ui.snackbar(manual));
            assertEquals("", ((TextView) manual.findViewById(R.id.inputQrCode)).getText().toString());
            assertFalse(manual.findViewById(R.id.buttonNext).isEnabled());
        }
    }

    @Test
    public void theScannerHandsBackTheCodeItReads() throws Exception {
        try (AppDriver app = new AppDriver()) {
            ActivationStepTwoActivity stepTwo = toStepTwo(app);
            Ui.typeKeys(app, stepTwo.findViewById(R.id.safetyKeyboard), SignedIn.DIV_CODE);
            // After the division code the manual QR screen opens, and it starts the scanner screen
            // by itself.
            ActivationQrManualActivity manual = expect(app.follow(15000), ActivationQrManualActivity.class);
            ActivationQrScanActivity scan = expect(app.follow(5000), ActivationQrScanActivity.class);
            // The scanner's permission request is granted before the read is handed to it.
            SignedIn.answerPermission(app, scan, true);
            // What the scanner view hands its callback when the camera sees the bank's QR code.
            scan.barcodeResult(new BarcodeResult(new Result(SignedIn.QR_CODE, null, null, BarcodeFormat.QR_CODE), null));
            app.run(300);
            // The scan screen's result goes back to the manual screen, which then opens the PIN
            // setup with the scanned code.
            SignedIn.returnResult(app, scan, manual);
            ActivationSetupPinActivity setupPin = expect(app.follow(5000), ActivationSetupPinActivity.class);
            assertEquals(SignedIn.QR_CODE, setupPin.getIntent().getStringExtra("QR_CODE"));
        }
    }

    @Test
    public void thePinTwiceActivatesThePhoneAtTheBank() throws Exception {
        try (AppDriver app = new AppDriver()) {
            ActivationSetupPinActivity setupPin = SignedIn.toSetupPin(app);
            View keyboard = setupPin.findViewById(R.id.inputPinKeyboard);
            Ui.typeKeys(app, keyboard, SignedIn.PIN);
            // The first entry only reveals the repeat field; the second, identical entry sends the
            // activation.
            assertEquals(View.VISIBLE, setupPin.findViewById(R.id.repeatPINContainer).getVisibility());
            Ui.typeKeys(app, keyboard, SignedIn.PIN);
            LoginSuccessfulActivity greeting = expect(app.follow(15000), LoginSuccessfulActivity.class);
            assertEquals(greeting.getString(R.string.login_successful_hello, "Somchai"),
                    ((TextView) greeting.findViewById(R.id.titleTextView)).getText().toString());
            // At the bank the activation is now USED and the user has exactly one device.
            assertEquals("USED", app.server().activationState(SignedIn.USER));
            assertEquals(1, app.server().devices(SignedIn.USER).size());
            // Job 50: the SafetyNet attestation went with the activation, for a nonce of the bank's.
            JsonObject attestation = app.server().attestations().get(0);
            assertEquals("com.mobile.banking.core", attestation.get("apkPackageName").getAsString());
            assertTrue(attestation.get("ctsProfileMatch").getAsBoolean());
        }
    }

    @Test
    public void weakAndMismatchedPinsAreRefused() throws Exception {
        try (AppDriver app = new AppDriver()) {
            ActivationSetupPinActivity setupPin = SignedIn.toSetupPin(app);
            View keyboard = setupPin.findViewById(R.id.inputPinKeyboard);
            Ui.typeKeys(app, keyboard, "123456");
            // 123456 fails the security level check, and the repeat field stays hidden, so PIN
            // entry starts again from the first step.
            assertEquals(setupPin.getString(R.string.change_pin_security_level_error), Ui.snackbar(setupPin));
            assertEquals(View.GONE, setupPin.findViewById(R.id.repeatPINContainer).getVisibility());
            Ui.typeKeys(app, keyboard, SignedIn.PIN);
            Ui.typeKeys(app, keyboard, "246814");
            // A repeat that differs from the first PIN is refused and the PIN field is emptied;
            // nothing reached the bank, so the activation stays PENDING.
            assertEquals(setupPin.getString(R.string.activation_step5_different_pin_error), Ui.snackbar(setupPin));
            assertEquals(0, ((TextView) setupPin.findViewById(R.id.inputPIN)).length());
            assertEquals("PENDING", app.server().activationState(SignedIn.USER));
        }
    }

    @Test
    public void aQrCodeOfAnotherUserSendsTheUserBack() throws Exception {
        try (AppDriver app = new AppDriver()) {
            ActivationQrManualActivity manual = SignedIn.toQrManual(app);
            // The QR code is the one issued for user malee while the division code is
            // SignedIn.USER's, and the bank refuses the pair.
            Ui.typeText(app, manual.findViewById(R.id.inputQrCode), app.server().activationQrCode("malee"));
            Ui.tap(app, manual.findViewById(R.id.buttonNext));
            ActivationSetupPinActivity setupPin = expect(app.follow(5000), ActivationSetupPinActivity.class);
            Ui.typeKeys(app, setupPin.findViewById(R.id.inputPinKeyboard), SignedIn.PIN);
            Ui.typeKeys(app, setupPin.findViewById(R.id.inputPinKeyboard), SignedIn.PIN);
            assertEquals(setupPin.getString(R.string.activation_step5_activation_div_or_qr_error), Ui.snackbar(setupPin));
            // After the error the app returns to the pre-login screen, and malee's activation
            // stays PENDING.
            expect(app.follow(6000), PreLoginActivity.class);
            assertEquals("PENDING", app.server().activationState("malee"));
        }
    }

    @Test
    public void anActivationTheBankRefusesIsReported() throws Exception {
        try (AppDriver app = new AppDriver()) {
            ActivationSetupPinActivity setupPin = SignedIn.toSetupPin(app);
            // Marking the activation USED before the PIN is entered makes the bank refuse it.
            app.server().setActivationState(SignedIn.USER, "USED");
            Ui.typeKeys(app, setupPin.findViewById(R.id.inputPinKeyboard), SignedIn.PIN);
            Ui.typeKeys(app, setupPin.findViewById(R.id.inputPinKeyboard), SignedIn.PIN);
            ActivationUnsuccessfulActivity refused = expect(app.follow(15000), ActivationUnsuccessfulActivity.class);
            // The refusal screen shows status 422 with the error key activation.activation-error.
            assertEquals(refused.getString(R.string.activation_unsuccessful_error, 422, "activation.activation-error"),
                    ((TextView) refused.findViewById(R.id.messageSecondLine)).getText().toString());
            // Done leads back to the pre-login screen.
            Ui.tap(app, R.id.actionDone);
            expect(app.follow(5000), PreLoginActivity.class);
        }
    }

    /**
     * Installs Play services, then passes the activate dialog and the permission to reach step
     * two, for tests that type on its safety keyboard.
     */
    private static ActivationStepTwoActivity toStepTwo(AppDriver app) {
        PlayServices.install();
        SignedIn.toPreLogin(app);
        Ui.tap(app, R.id.activateButton);
        Ui.answerDialog(app, true);
        SignedIn.answerPermission(app, app.current(), true);
        return expect(app.follow(5000), ActivationStepTwoActivity.class);
    }
}
