/*
 * Shows a pre-login error screen whose message comes from an ErrorType and a code in the launch
 * intent, and retries when the user taps "try again". A paired device with cached contacts goes
 * straight to a challenge-status request. Otherwise the stored T1 token is read, a report request
 * is built and submitted, and a successful response marks the application active before the
 * challenge request or the pre-login screen follows. Every path to the pre-login screen first
 * checks device integrity and opens the security-violation screen if it fails. Failures go to
 * onError, or, after at least 600 ms of loading, to an internet check that picks a new ErrorType
 * and redraws the text.
 */
package com.mobile.banking.core.ui.login;

import io.reactivex.Single;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.mobile.banking.core.R;
import com.mobile.banking.core.data.model.servicesModel.e.a.ContactsCache;
import com.mobile.banking.core.data.model.servicesModel.e.a.ContactsResponse;
import com.mobile.banking.core.data.model.servicesModel.e.a.ReportRequest;
import com.mobile.banking.core.data.model.servicesModel.auth.challenge.ChallengeRequest;
import com.mobile.banking.core.data.model.servicesModel.auth.challenge.ChallengeResponse;
import com.mobile.banking.core.data.errors.ErrorCodes;
import com.mobile.banking.core.data.errors.HttpException;
import com.mobile.banking.core.data.repository.PaymentRepository;
import com.mobile.banking.core.data.repository.ServicesRepository;
import com.mobile.banking.core.data.subscription.SubscriptionHelper;
import com.mobile.banking.core.ui.accounts.chooseAccounts.integrity.DeviceIntegrityChecker;
import com.mobile.banking.core.ui.prelogin.PreLoginActivity;
import com.mobile.banking.core.util.base.ChallengeManager;
import com.mobile.banking.core.util.secured.device.DeviceInfoEncoder;

import java.io.Serializable;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class PreLoginErrorActivity extends DeviceWarningActivity {

    @Inject
    ContactsCache loginRequest;

    @Inject
    PaymentRepository mobileService;

    @Inject
    ServicesRepository loginService;

    @Inject
    DeviceInfoEncoder tokenProvider;

    @Inject
    DeviceIntegrityChecker accountsChecker;

    @Inject
    ChallengeManager tokenStore;

    /**
     * Set from the intent in setupMessage, and replaced after a failed retry's connectivity check.
     */
    private ErrorType errorType;

    /**
     * The last error from either request, read by the error classification and the connectivity
     * result. It stays null until a request fails.
     */
    private HttpException businessError;

    /**
     * Holds System.nanoTime() from the start of each retry, so the loading state can be held for
     * at least 600 ms.
     */
    private long requestStartTime = 0;

    /**
     * The code shown for GENERAL_ERROR. It is 0 when the intent has no code or when no business
     * error exists.
     */
    private int errorCode;

    /**
     * NEW_TASK together with CLEAR_TASK makes this activity the only one in a fresh task. The enum
     * travels as a Serializable extra.
     */
    public static Intent createIntent(Context context, ErrorType errorType, int errorCode) {
        Intent intent = new Intent(context, PreLoginErrorActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("ERROR_TYPE_EXTRA", errorType);
        intent.putExtra("ERROR_CODE_EXTRA", errorCode);
        return intent;
    }

    @Override
    protected void setupMessage() {
        // The extras must be read before the text is drawn, because clearCachedData dereferences
        // errorType. An intent without ERROR_TYPE_EXTRA leaves it null, and the draw then throws.
        refreshSession();
        clearCachedData();
    }

    private void refreshSession() {
        this.errorType = (ErrorType) this.getIntent().getSerializableExtra("ERROR_TYPE_EXTRA");
        this.errorCode = this.getIntent().getIntExtra("ERROR_CODE_EXTRA", 0);
    }

    private void clearCachedData() {
        this.messageFirstLine.setText(this.getString(this.errorType.getFirstMessageRes()));
        // GENERAL_ERROR's second resource id is 0, so its second line comes from ErrorCodes for
        // the numeric code instead of from getString.
        if (this.errorType == PreLoginErrorActivity.ErrorType.GENERAL_ERROR) {
            this.messageSecondLine.setText(ErrorCodes.companion.keyFor(this.errorCode));
        } else {
            this.messageSecondLine.setText(this.getString(this.errorType.getSecondMessageRes()));
        }

        this.actionDone.setText(this.getString(R.string.all_try_again));
    }

    @Override
    protected void onActionDone() {
        this.showLoading();
        // Recorded before any request starts, so waitMinimumDelay can measure how long the loading
        // indicator has been shown.
        this.requestStartTime = System.nanoTime();
        String deviceId = this.application.getHashedDeviceId();
        // Unpaired devices always take the token-and-report path.
        if (this.securityManager.isPaired()) {
            this.handleErrorCode(deviceId);
        } else {
            this.navigateToDeviceBlockedLocked(deviceId);
        }

    }

    private void handleErrorCode(String deviceId) {
        // The two checks reduce to one condition: a cached contacts response exists and its
        // contacts list is non-null. Only then is the report step skipped.
        if (this.loginRequest.getContactsResponse() != null && (this.loginRequest.getContactsResponse() == null || this.loginRequest.getContactsResponse().getContacts() != null)) {
            this.navigateToDeviceBlocked(deviceId);
        } else {
            this.navigateToDeviceBlockedLocked(deviceId);
        }

    }

    private void navigateToDeviceBlockedLocked(String deviceId) {
        PreLoginErrorActivity activity = this;
        // The token read runs inside Single.fromCallable, so it happens when the data component
        // subscribes, not during this call. On success the retry continues with that token.
        this.getDataComponent().subscribe(Single.fromCallable(() -> {
            return activity.readStoredToken();
        }), (SubscriptionHelper.SuccessListener<String>) storedToken -> {
            activity.retryWithToken(deviceId, storedToken);
        });
    }

    private String readStoredToken() throws Exception {
        // Returns an empty string when no T1Token has been stored.
        return this.application.waitForSecurePreferences().getString("T1Token", "");
    }

    private void retryWithToken(String deviceId, String storedToken) {
        requestPayload(deviceId, storedToken);
    }

    private void requestPayload(String deviceId, String storedToken) {
        PreLoginErrorActivity activity = this;
        this.getDataComponent().subscribe(buildRequest(deviceId, storedToken), (SubscriptionHelper.SuccessListener<ReportRequest>) reportRequest -> {
            activity.submitRequest(deviceId, reportRequest);
        });
    }

    private void submitRequest(String deviceId, ReportRequest reportRequest) {
        PreLoginErrorActivity activity = this;
        // Success continues in handleLoginResponse. An error is stored and classified through
        // onRefreshError.
        this.getDataComponent().subscribe(this.loginService.getServiceDetails(this.loginRequest, this.application.getSessionRepository(), true, reportRequest), contactsResponse -> {
            activity.handleLoginResponse(deviceId, contactsResponse);
        }, error -> activity.onRefreshError(error));
    }

    private void handleLoginResponse(String deviceId, ContactsResponse contactsResponse) {
        // Marking the application active makes later buildRequest calls leave out the encoded
        // device payload.
        this.getBaseApplication().setActive(true);
        if (this.securityManager.isPaired()) {

            this.navigateToDeviceBlocked(deviceId);
        } else if (this.registerLogoutReceiver()) {
            this.navigateToPreLogin();
        }

    }

    private void onRefreshError(HttpException error) {
        this.businessError = error;
        stopLogoutService();
    }

    private Single<ReportRequest> buildRequest(String deviceId, String storedToken) {
        ReportRequest oneTwoChallenge = ReportRequest.builder().setLang(Locale.getDefault().getLanguage()).setDeviceId(deviceId).build();
        // While the application is not active, the request also carries the encoded payload and
        // the stored token. firstOrError takes the first payload emitted and fails if none is
        // emitted. When the application is active, only the language and device id are sent.
        return !this.getBaseApplication().isActive() ? this.tokenProvider.buildEncodedPayload().map((io.reactivex.functions.Function<String, ReportRequest>) encoded -> applyRequestParams(oneTwoChallenge, storedToken, encoded)).firstOrError() : Single.just(oneTwoChallenge);
    }

    /**
     * Mutates and returns the same request object that buildRequest created.
     */
    private static ReportRequest applyRequestParams(ReportRequest oneTwoChallenge, String t1Token, String encoded) throws Exception {
        oneTwoChallenge.setReport(encoded);
        oneTwoChallenge.setT1token(t1Token);
        return oneTwoChallenge;
    }

    private void navigateToDeviceBlocked(String deviceId) {

        // Reads without waiting, unlike readStoredToken, and gets an empty string if no token is
        // stored.
        String accessToken = this.application.getSecurePreferences().getString("T1Token", "");
        // A fresh challenge from tokenStore is sent together with the device id and the token.
        ChallengeRequest challengeRequest = new ChallengeRequest(this.tokenStore.generateChallenge(), deviceId, accessToken);
        PreLoginErrorActivity activity = this;
        this.getDataComponent().subscribe(this.mobileService.fetchStatus(this.application.getSessionRepository(), challengeRequest), challengeResponse -> {
            activity.onRefreshSuccess(challengeResponse);
        }, error -> activity.checkConnectivity(error));
    }

    private void onRefreshSuccess(ChallengeResponse challengeResponse) {
        this.hideLoading();
        // The returned challenge is stored only when the device passes the integrity check, right
        // before the screen moves to pre-login.
        if (this.registerLogoutReceiver()) {
            this.tokenStore.setChallenge(challengeResponse.getChallenge());
            this.navigateToPreLogin();
        }

    }

    private void checkConnectivity(HttpException error) {
        this.businessError = error;
        stopLogoutService();
    }

    private boolean registerLogoutReceiver() {
        if (this.accountsChecker.isCompromised()) {
            this.navigateToSecurityViolation();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Errors classified by startLogoutWatch go to the base onError. All others wait out the
     * minimum delay and then check connectivity.
     */
    private void stopLogoutService() {
        if (this.startLogoutWatch()) {
            this.onError(this.businessError);
        } else {
            this.waitMinimumDelay(this.requestStartTime);
        }

    }

    // Errors that go to the general error handling instead of the connectivity check.
    private boolean startLogoutWatch() {
        // && binds tighter than ||, so the message check applies only to 422. Kind 1 with code 410
        // or 420 returns true. Kind 1 with code 422 and message "login.login-error" returns false.
        // Any other kind returns false.
        return this.businessError.getKind() == 1 && (this.businessError.getCode() == 410 || this.businessError.getCode() == 420 || this.businessError.getCode() == 422 && !this.businessError.getErrorMessage().equals("login.login-error"));
    }

    // Keeps the loading state visible for at least 600 ms after the request started.
    private void waitMinimumDelay(long startTime) {
        // Both times are converted to milliseconds first. For example, a request that started 250
        // ms ago gives a time of 250, so checkInternet is posted 350 ms later.
        long startMillis = TimeUnit.NANOSECONDS.toMillis(startTime);
        long nowMillis = TimeUnit.NANOSECONDS.toMillis(System.nanoTime());
        long time = nowMillis - startMillis;
        if (time >= 600L) {
            this.checkInternet();
        } else {
            PreLoginErrorActivity activity = this;
            (new Handler()).postDelayed(() -> {
                activity.checkInternet();
            }, 600L - time);
        }

    }

    @SuppressLint({"CheckResult"})
    private void checkInternet() {
        this.hideLoading();
        // The check runs on the io scheduler and delivers its Boolean on the main thread. The
        // subscription is added to the data component.
        Single connectivityCheck = com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork.checkInternetConnectivity();
        PreLoginErrorActivity activity = this;
        this.getDataComponent().add(connectivityCheck.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe((io.reactivex.functions.Consumer<Boolean>) connected -> activity.applyConnectivityResult(connected)));
    }

    private void applyConnectivityResult(Boolean connected) throws Exception {
        // For connection-level causes, reachable internet means only the server failed
        // (CONNECTION_PROBLEMS); otherwise the type is NO_INTERNET_CONNECTION.
        if (this.businessError != null && (this.businessError.getCause() instanceof ConnectException || this.businessError.getCause() instanceof UnknownHostException)) {
            this.errorType = connected ? PreLoginErrorActivity.ErrorType.CONNECTION_PROBLEMS : PreLoginErrorActivity.ErrorType.NO_INTERNET_CONNECTION;
        } else {
            // Other errors keep their code for the GENERAL_ERROR second line. For example, a
            // business error with code 500 while internet is available shows GENERAL_ERROR with
            // the text for 500.
            this.errorCode = this.businessError != null ? this.businessError.getCode() : 0;
            this.errorType = connected ? PreLoginErrorActivity.ErrorType.GENERAL_ERROR : PreLoginErrorActivity.ErrorType.NO_INTERNET_CONNECTION;
        }

        // Redraws both message lines and the button for the new type.
        this.clearCachedData();
    }

    private void navigateToPreLogin() {
        this.startActivity(PreLoginActivity.createIntent(this));
        this.finish();
    }

    /**
     * Back finishes and removes the whole task instead of closing only this activity.
     */
    @Override
    public void onBackPressed() {
        this.closeTask();
    }

    private void closeTask() {
        this.finishAndRemoveTask();
    }

    /**
     * Each constant pairs the string resources for the first and second message lines.
     */
    public enum ErrorType implements Serializable {
        NO_INTERNET_CONNECTION(R.string.all_no_internet_connection_part1, R.string.all_no_internet_connection_part2),
        CONNECTION_PROBLEMS(R.string.error_failed, R.string.all_network_error_part1),
        GENERAL_ERROR(R.string.all_network_error_part1, 0),
        PLAY_SERVICES_ERROR(R.string.activation_error_header_6, R.string.root_detected_second_hint);

        private final int firstMessageRes;
        private final int secondMessageRes;

        ErrorType(int firstMessageRes, int secondMessageRes) {
            this.firstMessageRes = firstMessageRes;
            this.secondMessageRes = secondMessageRes;
        }

        int getFirstMessageRes() {
            return this.firstMessageRes;
        }

        int getSecondMessageRes() {
            return this.secondMessageRes;
        }
    }
}
