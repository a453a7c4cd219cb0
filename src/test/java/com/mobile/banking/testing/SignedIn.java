package com.mobile.banking.testing;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.mobile.banking.core.R;
import com.mobile.banking.core.ui.activation.ActivationQrManualActivity;
import com.mobile.banking.core.ui.activation.ActivationQrScanActivity;
import com.mobile.banking.core.ui.activation.ActivationSetupPinActivity;
import com.mobile.banking.core.ui.activation.ActivationStepTwoActivity;
import com.mobile.banking.core.ui.contextMessage.ContextMessageActivity;
import com.mobile.banking.core.ui.home.HomeActivity;
import com.mobile.banking.core.ui.login.LoginSuccessfulActivity;
import com.mobile.banking.core.ui.prelogin.PreLoginActivity;
import com.mobile.banking.core.ui.prelogin.SplashScreenActivity;
import com.mobile.banking.core.ui.tutorial.TutorialActivity_;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;

/**
 * Takes the app to the first screen after login the way a user does, for the tests of what lies
 * behind the login: activation of the user somchai on a new phone, or a login with the PIN on a phone
 * already activated.
 */
public final class SignedIn {

    public static final String USER = "somchai";
    /** The activation (div) code and the QR code text the bank gave somchai (bank-seed.json). */
    public static final String DIV_CODE = "40217317";
    public static final String QR_CODE = "P5ocLntdSmAakGUzODVTQ0oyMDI0QTAx";
    /** The PIN somchai chooses at activation. */
    public static final String PIN = "246813";

    private static final String PERMISSION_SCREEN = "android.content.pm.action.REQUEST_PERMISSIONS";

    private SignedIn() {
    }

    /** Launcher, activation (div code, QR code typed in, the PIN twice), to HomeActivity. */
    public static HomeActivity activate(AppDriver app) {
        toSetupPin(app);
        Ui.typeKeys(app, app.current().findViewById(R.id.inputPinKeyboard), PIN);
        Ui.typeKeys(app, app.current().findViewById(R.id.inputPinKeyboard), PIN);
        return home(app, true);
    }

    /** On an activated phone: launcher, the PIN on the login screen, to HomeActivity. */
    public static HomeActivity logIn(AppDriver app) {
        toPreLogin(app);
        Ui.typeKeys(app, app.current().findViewById(R.id.safetyKeyboard), PIN);
        return home(app, false);
    }

    /** A new phone from the launcher to the PIN setup screen (div code and QR code entered). */
    public static ActivationSetupPinActivity toSetupPin(AppDriver app) {
        ActivationQrManualActivity manual = toQrManual(app);
        Ui.typeText(app, manual.findViewById(R.id.inputQrCode), QR_CODE);
        Ui.tap(app, manual.findViewById(R.id.buttonNext));
        return expect(app.follow(5000), ActivationSetupPinActivity.class);
    }

    /**
     * A new phone from the launcher to the QR code screen: the activation button, the phone-state
     * permission granted, the div code typed; the camera the scanner asks for is refused, which brings
     * the user back to type the code.
     */
    public static ActivationQrManualActivity toQrManual(AppDriver app) {
        PlayServices.install();
        toPreLogin(app);
        Ui.tap(app, R.id.activateButton);
        Ui.answerDialog(app, true);
        answerPermission(app, app.current(), true);
        expect(app.follow(5000), ActivationStepTwoActivity.class);
        Ui.typeKeys(app, app.current().findViewById(R.id.safetyKeyboard), DIV_CODE);
        ActivationQrManualActivity manual = expect(app.follow(15000), ActivationQrManualActivity.class);
        ActivationQrScanActivity scan = expect(app.follow(5000), ActivationQrScanActivity.class);
        answerPermission(app, scan, false);
        returnResult(app, scan, manual);
        return manual;
    }

    /** The launcher to the pre-login screen. */
    public static PreLoginActivity toPreLogin(AppDriver app) {
        app.launch(SplashScreenActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        PreLoginActivity preLogin = expect(app.follow(10000), PreLoginActivity.class);
        app.run(500);
        return preLogin;
    }

    /** The system's answer to the permissions the screen asked for last. */
    public static void answerPermission(AppDriver app, Activity activity, boolean grant) {
        ShadowActivity.PermissionsRequest request = Shadows.shadowOf(activity).getLastRequestedPermission();
        if (request == null) {
            throw new AssertionError("no permission asked for on " + activity);
        }
        // The system's permission screen, which the user answers here.
        ShadowApplication shadowApp = Shadows.shadowOf(activity.getApplication());
        Intent shown;
        while ((shown = shadowApp.peekNextStartedActivity()) != null && PERMISSION_SCREEN.equals(shown.getAction())) {
            shadowApp.getNextStartedActivity();
        }
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            if (grant) {
                Shadows.shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions[i]);
            }
            results[i] = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        app.run(300);
    }

    /** Hands the result the finished screen set to the screen that started it for a result, back on top. */
    public static void returnResult(AppDriver app, Activity finished, Activity caller) {
        if (!finished.isFinishing()) {
            throw new AssertionError(finished + " did not finish");
        }
        app.returnTo(caller, finished);
        app.run(300);
    }

    /**
     * The greeting, then what the app puts over the home screen: the bank's welcome message (the user
     * ticks "do not show again" and closes it) and, after an activation, the tutorial (skipped).
     */
    private static HomeActivity home(AppDriver app, boolean activated) {
        expect(app.follow(15000), LoginSuccessfulActivity.class);
        Activity next = app.follow(15000);
        if (next instanceof ContextMessageActivity) {
            Ui.tap(app, next.findViewById(R.id.doNotShowAgain));
            Ui.tap(app, next.findViewById(R.id.actionDone));
            app.runUntil(next::isFinishing, 5000);
            next = app.follow(5000);
        }
        if (activated) {
            expect(next, TutorialActivity_.class);
            Ui.tap(app, next.findViewById(R.id.skipButton));
            next = app.follow(5000);
        }
        return expect(next, HomeActivity.class);
    }

    public static <T extends Activity> T expect(Activity activity, Class<T> type) {
        if (!type.isInstance(activity)) {
            throw new AssertionError("expected " + type.getSimpleName() + " but the app is on " + activity);
        }
        return type.cast(activity);
    }
}
