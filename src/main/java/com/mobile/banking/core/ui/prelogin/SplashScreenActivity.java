/*
 * Runs the startup sequence before PreLoginActivity. It logs a process-recreation extra, starts a
 * load-time stopwatch, clears the session token and loads service details with a ReportRequest.
 * When the device is paired, the T1Token is read first ("0" if empty); after the details load, a
 * challenge is requested and stored and the device integrity is checked. An unpaired device goes
 * straight to PreLoginActivity once the details load. Every navigation out of the splash waits
 * until at least 2000 ms have passed since the stopwatch started. A 422 "login.login-error" opens
 * the pre-login error screen; other errors go to onError.
 */
package com.mobile.banking.core.ui.prelogin;

import io.reactivex.Single;

import android.os.Handler;
import android.text.TextUtils;

import com.mobile.banking.core.R;
import com.mobile.banking.core.data.errors.HttpException;
import com.mobile.banking.core.data.model.servicesModel.auth.challenge.ChallengeRequest;
import com.mobile.banking.core.data.model.servicesModel.auth.challenge.ChallengeResponse;
import com.mobile.banking.core.data.model.servicesModel.e.a.ContactsCache;
import com.mobile.banking.core.data.model.servicesModel.e.a.ContactsResponse;
import com.mobile.banking.core.data.model.servicesModel.e.a.ReportRequest;
import com.mobile.banking.core.data.repository.PaymentRepository;
import com.mobile.banking.core.data.repository.ServicesRepository;
import com.mobile.banking.core.data.session.SessionCleanup;
import com.mobile.banking.core.ui.accounts.chooseAccounts.integrity.DeviceIntegrityChecker;
import com.mobile.banking.core.ui.login.PreLoginErrorActivity;
import com.mobile.banking.core.util.Stopwatch;
import com.mobile.banking.core.util.base.ButterKnifeBaseActivity;
import com.mobile.banking.core.util.base.ChallengeManager;
import com.mobile.banking.core.util.base.CrashlyticsLogger;
import com.mobile.banking.core.util.secured.device.DeviceInfoEncoder;

import java.util.Locale;

import javax.inject.Inject;

public class SplashScreenActivity extends ButterKnifeBaseActivity {

    @Inject ServicesRepository loginService;
    @Inject ContactsCache languageService;
    @Inject DeviceInfoEncoder secureStorage;
    @Inject DeviceIntegrityChecker accountsChooser;
    @Inject PaymentRepository adRepository;
    @Inject SessionCleanup sessionManager;
    @Inject ChallengeManager tokenManager;

    @Override
    protected int getLayoutResId() {
        return R.layout.splash_screen_activity;
    }

    @Override
    protected void initViews() {
        // Any recreated-activity name passed in the intent is logged as a non-fatal error.
        if (getIntent().hasExtra("RECREATED_ACTIVITY_NAME_KEY")) {
            final String activityName = getIntent().getStringExtra("RECREATED_ACTIVITY_NAME_KEY");
            CrashlyticsLogger.logError(new Exception("Application was recreated after system killed previous process, recreated activity name: " + activityName));
        }
        // The stopwatch starts before any network call, so runAfterMinimumDelay measures the whole
        // load.
        crashConfig();
        onSingleTypeAvailable();
        setTranslucentStatusBar();
        refreshSession();
    }

    private void crashConfig() {
        Stopwatch.start("SPLASH_SCREEN_LOADING_TIME");
    }

    private void onSingleTypeAvailable() {
        sessionManager.clearToken();
    }

    private void refreshSession() {
        final String deviceId = application.getHashedDeviceId();
        // The challenge is generated once and carried through every step to submitChallenge.
        final String challenge = tokenManager.generateChallenge();
        if (securityManager.isPaired()) {
            getDataComponent().subscribe(Single.fromCallable(this::refreshSessionToken),
                    t1token -> resumeLogin(deviceId, challenge, t1token));
        } else {
            loadProfile(deviceId, challenge, null);
        }
    }

    private void resumeLogin(final String deviceId, final String challenge, final String t1token) {
        loadProfile(deviceId, challenge, t1token);
    }

    /**
     * Example: no stored token gives "", which is sent as "0".
     */
    private String refreshSessionToken() {
        final String token = application.waitForSecurePreferences().getString("T1Token", "");
        return TextUtils.isEmpty(token) ? "0" : token;
    }

    /**
     * For an unpaired device, the token is null, and buildProfileRequest drops it in any case.
     */
    private void loadProfile(final String deviceId, final String challenge, final String t1token) {
        getDataComponent().subscribe(fetchProfile(t1token),
                request -> fetchAndLogin(deviceId, challenge, t1token, request));
    }

    private void fetchAndLogin(final String deviceId, final String challenge, final String t1token, final ReportRequest request) {
        getDataComponent().subscribe(loginService.getServiceDetails(languageService, application.getSessionRepository(), true, request),
                response -> onLoginLoaded(deviceId, challenge, t1token, response),
                this::onLoginError);
    }

    private void onLoginLoaded(final String deviceId, final String challenge, final String t1token,
                               final ContactsResponse loginResponse) {
        // Marks the application active. PreLoginActivity checks this flag and then sends its
        // language request without the report and token.
        getBaseApplication().setActive(true);
        if (securityManager.isPaired()) {
            submitChallenge(deviceId, challenge, t1token);
        } else {
            runAfterMinimumDelay(this::registerLogoutReceiver);
        }
    }

    private void onLoginError(final HttpException error) {
        // Example: kind 1, code 422 and the message "login.login-error" open PreLoginErrorActivity
        // as GENERAL_ERROR with code 422. Any other combination falls back to onError.
        if (error.getKind() == 1 && error.getCode() == 422
                && error.getErrorMessage().equals("login.login-error")) {
            navigateToPreLoginError(PreLoginErrorActivity.ErrorType.GENERAL_ERROR, error.getCode());
        } else {
            onError(error);
        }
    }

    /**
     * Uses the first payload the encoder emits, and fails if none is emitted.
     */
    private Single<ReportRequest> fetchProfile(final String token) {
        return secureStorage.buildEncodedPayload()
                .map(report -> buildProfileRequest(token, report))
                .firstOrError();
    }

    private ReportRequest buildProfileRequest(final String token, final String report) throws Exception {
        // The language is the device language code, for example "en". The deviceId field carries
        // the device id. The token is sent only when authorized.
        return ReportRequest.builder()
                .setLang(Locale.getDefault().getLanguage())
                .setDeviceId(application.getHashedDeviceId())
                .setReport(report)
                .setT1token(!securityManager.isPaired() ? null : token)
                .build();
    }

    private void submitChallenge(final String deviceId, final String challenge, final String t1token) {
        ChallengeRequest request = new ChallengeRequest(challenge, deviceId, t1token);
        // Challenge failures go through the same handler as failures to load service details.
        getDataComponent().subscribe(adRepository.fetchStatus(application.getSessionRepository(), request),
                this::onChallengeReceived,
                this::onLoginError);
    }

    private void onChallengeReceived(final ChallengeResponse response) {
        tokenManager.setChallenge(response.getChallenge());
        // The integrity check schedules its own navigation, so PreLoginActivity opens only on a
        // device that is not compromised.
        if (!checkDeviceIntegrity()) {
            runAfterMinimumDelay(this::registerLogoutReceiver);
        }
    }

    private boolean checkDeviceIntegrity() {
        if (accountsChooser.isCompromised()) {
            runAfterMinimumDelay(this::navigateToSecurityViolation);
            return true;
        }
        return false;
    }

    private void registerLogoutReceiver() {
        // finish removes the splash screen from the back stack.
        startActivity(PreLoginActivity.createIntent(this));
        finish();
    }

    // Keeps the splash screen visible for at least 2000 ms before running the task.
    private void runAfterMinimumDelay(final Runnable task) {
        // Example: 750 ms elapsed means the task is posted 1250 ms later. With 2300 ms elapsed, or
        // no recorded time, the task runs at once.
        final Long stopwatch = Stopwatch.stop("SPLASH_SCREEN_LOADING_TIME");
        if (stopwatch != null && stopwatch < 2000L) {
            new Handler().postDelayed(task, 2000L - stopwatch);
        } else {
            task.run();
        }
    }

}
