package com.mobile.banking.testing;

import android.app.Activity;

import com.mobile.banking.core.R;
import com.mobile.banking.core.ui.activation.ActivationQrManualActivity;
import com.mobile.banking.core.ui.activation.ActivationQrScanActivity;
import com.mobile.banking.core.ui.activation.ActivationSetupPinActivity;
import com.mobile.banking.core.ui.activation.ActivationStepTwoActivity;
import com.mobile.banking.core.ui.contextMessage.ContextMessageActivity;
import com.mobile.banking.core.ui.home.HomeActivity;
import com.mobile.banking.core.ui.login.LoginSuccessfulActivity;
import com.mobile.banking.core.ui.tutorial.TutorialActivity_;

/**
 * The seed's user with more than ten companies (arthit), for whom the home screen offers the company
 * search: activated on a new phone the way SignedIn activates somchai.
 */
public final class ManyCompanies {

    public static final String USER = "arthit";
    public static final String DIV_CODE = "73150468";

    private ManyCompanies() {
    }

    /** Launcher, activation (div code, QR code typed in, the PIN twice), greeting, tutorial skipped, home. */
    public static HomeActivity activate(AppDriver app) {
        // Installed before launch, since the app checks these packages through
        // GoogleApiAvailability.
        PlayServices.install();
        SignedIn.toPreLogin(app);
        Ui.tap(app, R.id.activateButton);
        Ui.answerDialog(app, true);
        SignedIn.answerPermission(app, app.current(), true);
        SignedIn.expect(app.follow(5000), ActivationStepTwoActivity.class);
        Ui.typeKeys(app, app.current().findViewById(R.id.safetyKeyboard), DIV_CODE);
        // The manual QR screen opens and at once starts the scanner, so both are followed in turn.
        ActivationQrManualActivity manual = SignedIn.expect(app.follow(15000), ActivationQrManualActivity.class);
        ActivationQrScanActivity scan = SignedIn.expect(app.follow(5000), ActivationQrScanActivity.class);
        // Refusing the camera finishes the scanner, and its result is handed back to the manual
        // screen before typing there.
        SignedIn.answerPermission(app, scan, false);
        SignedIn.returnResult(app, scan, manual);
        Ui.typeText(app, manual.findViewById(R.id.inputQrCode), app.server().activationQrCode(USER));
        Ui.tap(app, manual.findViewById(R.id.buttonNext));
        SignedIn.expect(app.follow(5000), ActivationSetupPinActivity.class);
        // Typed twice: once to choose the PIN, once to confirm it.
        Ui.typeKeys(app, app.current().findViewById(R.id.inputPinKeyboard), SignedIn.PIN);
        Ui.typeKeys(app, app.current().findViewById(R.id.inputPinKeyboard), SignedIn.PIN);
        SignedIn.expect(app.follow(15000), LoginSuccessfulActivity.class);
        Activity next = app.follow(15000);
        // The welcome message shows only sometimes; ticking "do not show again" and waiting up to
        // 5 s for it to finish lets the next screen be followed.
        if (next instanceof ContextMessageActivity) {
            Ui.tap(app, next.findViewById(R.id.doNotShowAgain));
            Ui.tap(app, next.findViewById(R.id.actionDone));
            app.runUntil(next::isFinishing, 5000);
            next = app.follow(5000);
        }
        // After an activation the tutorial always follows.
        SignedIn.expect(next, TutorialActivity_.class);
        Ui.tap(app, next.findViewById(R.id.skipButton));
        return SignedIn.expect(app.follow(5000), HomeActivity.class);
    }
}
