/*
 * Starts the app from its launcher entry against the test server and drives it into each error or
 * warning screen under the condition that causes it. These are a retired app version, a stopped
 * server, an error handed to the running pre-login screen, a rooted phone, a device removed at the
 * bank and an uncaught crash. start is the shared cold start: it returns the first screen that
 * follows the splash screen, which each test then checks by class.
 */
package com.mobile.banking.core.ui.login;

import static com.mobile.banking.testing.Touch.tap;
import static com.mobile.banking.testing.Touch.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.os.Looper;

import androidx.test.platform.app.InstrumentationRegistry;

import com.mobile.banking.core.R;
import com.mobile.banking.core.ui.prelogin.OutdatedVersionActivity;
import com.mobile.banking.core.ui.prelogin.PreLoginActivity;
import com.mobile.banking.core.ui.prelogin.SplashScreenActivity;
import com.mobile.banking.testing.AppDriver;
import com.mobile.banking.testing.PreLogin;
import com.mobile.banking.testing.SignedIn;
import com.mobile.banking.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.Arrays;

import bankserver.BankServer;
import cat.ereza.customactivityoncrash.provider.CaocInitProvider;

/** The error and warning screens (job 48), reached the way the app reaches them. */
@RunWith(RobolectricTestRunner.class)
public class ErrorScreensTest {

    static Activity start(AppDriver app) {
        // The main action with the launcher category makes the launch look like a tap on the app
        // icon.
        app.launch(SplashScreenActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        return app.follow(15000);
    }

    @Test
    public void aVersionTheBankNoLongerServesIsSentToTheStore() throws Exception {
        try (AppDriver app = new AppDriver()) {
            Context context = RuntimeEnvironment.getApplication();
            // The retired version is the literal prefix joined to the installed version name, read
            // from the package manager, so the test follows the app's version without fixing it in
            // the code.
            app.server().retireAppVersion("AND" + context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
            Activity outdated = start(app);
            assertTrue(outdated instanceof OutdatedVersionActivity);
            tap(app, outdated.findViewById(R.id.updateButton));
            // The update button starts an activity whose data must be the store's details link for
            // the app's package.
            Intent store = Shadows.shadowOf(outdated).getNextStartedActivity();
            assertEquals("market://details?id=" + context.getPackageName(), store.getDataString());
        }
    }

    @Test
    public void aBankOutOfReachShowsTheConnectionErrorAndTryAgainGoesOnOnceItAnswers() throws Exception {
        try (AppDriver app = new AppDriver()) {
            // The port is read before the server stops, so that a new server can later listen
            // where the app still points.
            int port = app.server().port();
            app.server().stop();
            Activity error = start(app);
            assertTrue(error instanceof PreLoginErrorActivity);
            // whether the phone itself is online decides which of the two the screen says
            assertTrue(Arrays.asList(error.getString(R.string.all_no_internet_connection_part1), error.getString(R.string.error_failed))
                    .contains(text(error, R.id.messageFirstLine)));
            assertEquals(error.getString(R.string.all_try_again), text(error, R.id.actionDone));

            // A new server on the same port is the bank answering again; the finally block stops
            // it even when an assertion fails.
            BankServer bank = BankServer.start(port);
            try {
                tap(app, error.findViewById(R.id.actionDone));
                assertTrue(app.follow(10000) instanceof PreLoginActivity);
            } finally {
                bank.stop();
            }
        }
    }

    @Test
    public void anErrorHandedToTheRunningPreLoginScreenIsShown() throws Exception {
        try (AppDriver app = new AppDriver()) {
            PreLoginActivity preLogin = PreLogin.start(app);
            // the phone hands the error intent to the screen already running, as it does with onNewIntent
            InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(preLogin,
                    PreLoginActivity.createErrorIntent(preLogin, 500, "internal-error", true));
            // The error message for code 500 must become the snackbar's text within 5000 ms.
            assertTrue(app.runUntil(() -> preLogin.getErrorMessage(500).equals(Ui.snackbar(preLogin)), 5000));
        }
    }

    @Test
    public void aRootedPhoneIsStoppedAtActivation() throws Exception {
        try (AppDriver app = new AppDriver()) {
            // the phone has a root manager installed
            PackageInfo rootManager = new PackageInfo();
            rootManager.packageName = "eu.chainfire.supersu";
            rootManager.applicationInfo = new ApplicationInfo();
            rootManager.applicationInfo.packageName = rootManager.packageName;
            // Installing the package in Robolectric's package manager makes it visible to the
            // app's package lookups.
            Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(rootManager);
            Activity preLogin = start(app);
            assertTrue(preLogin instanceof PreLoginActivity);
            app.run(500);
            // The phone is stopped only at activation: pre-login still opens, and the violation
            // screen follows the activate tap.
            tap(app, preLogin.findViewById(R.id.activateButton));
            Activity violation = app.follow(5000);
            assertTrue(violation instanceof SecurityViolationActivity);
            assertEquals(violation.getString(R.string.root_detected_first_hint), text(violation, R.id.messageFirstLine));
            assertEquals(violation.getString(R.string.root_detected_second_hint), text(violation, R.id.messageSecondLine));
            tap(app, violation.findViewById(R.id.actionDone));
            assertTrue(violation.isFinishing());
        }
    }

    @Test
    public void aPhoneTheBankRemovedIsToldSoAndMustBeActivatedAgain() throws Exception {
        try (AppDriver app = new AppDriver()) {
            SignedIn.activate(app);
            // The server drops the user's devices after activation, so the next start meets a
            // phone the bank no longer knows.
            app.server().removeDevices(SignedIn.USER);
            Activity removed = start(app);
            assertTrue(removed instanceof DeviceBlockedActivity);
            assertEquals(removed.getString(R.string.device_deactivate_error_first), text(removed, R.id.messageFirstLine));
            tap(app, removed.findViewById(R.id.actionDone));
            assertTrue(removed.isFinishing());
            // the phone has forgotten its pairing: the next start offers activation again
            Activity preLogin = start(app);
            assertTrue(preLogin instanceof PreLoginActivity);
            app.run(500);
            assertTrue(preLogin.findViewById(R.id.activateButton).isShown());
        }
    }

    @Test
    public void aCrashShowsTheCrashScreenWhoseButtonStartsTheAppAgain() throws Exception {
        try (AppDriver app = new AppDriver()) {
            // the phone starts the crash screen library's content provider with the app, as the
            // manifest asks (the test Application starts Firebase's only)
            Context context = RuntimeEnvironment.getApplication();
            ProviderInfo provider = new ProviderInfo();
            provider.authority = context.getPackageName() + ".customactivityoncrashinitprovider";
            // attachInfo runs the provider's onCreate, which installs the crash library's handler
            // that the default uncaught exception handler below reaches.
            new CaocInitProvider().attachInfo(context, provider);
            Activity preLogin = start(app);
            try {
                // an exception nothing in the app catches, on its main thread
                Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Looper.getMainLooper().getThread(),
                        new IllegalStateException("a fault in the app"));
                // Returning normally means nothing ended the process, so the test fails.
                fail("the app lives on after a crash");
            } catch (SecurityException processEnded) {
                // ProcessExit.Ended: the app ended its process
            }
            // The crash screen is the next screen started, and the screen that crashed is
            // finishing.
            Activity crash = app.follow(5000);
            assertTrue(crash instanceof CrashActivity);
            assertTrue(preLogin.isFinishing());
            try {
                tap(app, crash.findViewById(R.id.actionDone));
            } catch (SecurityException processEnded) {
                // the restart ends the process too, once it has started the app's first screen
            }
            // The restart begins again at the splash screen, the app's launcher entry.
            assertTrue(app.follow(5000) instanceof SplashScreenActivity);
        }
    }
}
