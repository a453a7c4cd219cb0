/*
 * Runs the final activation step: the user enters a six-digit PIN twice on a custom keypad, and
 * once both entries match, the screen checks the scanned QR data against the DIV code, may wait
 * for a SafetyNet attestation, pairs the device on a background thread and sends the enrollment
 * request. A successful enrollment starts a chain of calls: store the T1 and T2 tokens, request a
 * challenge, sign it with the PIN off the main thread, send the signature, then call an optional
 * execution URL and open the login-success screen. The keypad holds two buffers, the first for the
 * PIN and the second for its repeat, and the two text fields only mirror digits forwarded from it.
 * The shared flags attestationPending, fallbackUsed and pinConfirmed stop pairing from starting
 * twice and decide whether a full buffer submits or only shows the Next button. Screen changes and
 * several failure paths clear both buffers and fields.
 */
package com.mobile.banking.core.ui.activation;

import io.reactivex.Observable;
import io.reactivex.Single;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.talronor.security.ecsl.PairingResult;
import com.mobile.banking.core.R;
import com.mobile.banking.core.config.AppSettings;
import com.mobile.banking.core.data.errors.HttpException;
import com.mobile.banking.core.data.errors.ApiException;
import com.mobile.banking.core.data.subscription.SubscriptionHelper;
import com.mobile.banking.core.data.repository.StatementRepository;
import com.mobile.banking.core.data.repository.PaymentRepository;
import com.mobile.banking.core.data.model.servicesModel.authentication.EnrollmentRequest;
import com.mobile.banking.core.data.result.Resource;
import com.mobile.banking.core.data.result.ResourceStatus;
import com.mobile.banking.core.ui.login.LoginSuccessfulActivity;
import com.mobile.banking.core.ui.prelogin.PreLoginActivity;
import com.mobile.banking.core.ui.prelogin.PreloginPreferences;
import com.mobile.banking.core.util.BarcodeVerifier;
import com.mobile.banking.core.util.TextUtil;
import com.mobile.banking.core.util.base.ButterKnifeBaseActivity;
import com.mobile.banking.core.util.base.CrashlyticsLogger;
import com.mobile.banking.core.config.DeviceInfoProvider;
import com.mobile.banking.core.util.base.ChallengeManager;
import com.mobile.banking.core.data.repository.SafetyNetAttestation;
import com.mobile.banking.core.util.safetynet.SafetyNetNonceHolder;
import com.mobile.banking.core.util.safetynet.SafetyNetResultHolder;
import com.mobile.banking.core.util.safetynet.SafetyNetService;
import com.mobile.banking.core.util.safetynet.SafetyNetViewModel;
import com.mobile.banking.core.util.secured.PinKeyboardEditText;
import com.mobile.banking.core.util.secured.SafetyKeyListener;
import com.mobile.banking.core.util.secured.SafetyKeyboard;
import com.mobile.banking.core.util.views.StateViewController;

import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.ResponseBody;

public class ActivationSetupPinActivity extends ButterKnifeBaseActivity {

    @BindView(R.id.repeatPINContainer)
    RelativeLayout repeatPINContainer;
    @BindView(R.id.inputPIN)
    PinKeyboardEditText inputPIN;
    @BindView(R.id.repeatPIN)
    PinKeyboardEditText repeatPIN;
    @BindView(R.id.additionalHint)
    TextView additionalHint;
    @BindView(R.id.inputPinKeyboard)
    SafetyKeyboard inputPinKeyboard;
    @Inject
    SafetyNetAttestation safetyNetStore;
    @Inject
    SafetyNetNonceHolder attestationStore;
    @Inject
    ActivationDeviceRegistry deviceStore;
    @Inject
    DeviceInfoProvider deviceInfo;
    @Inject
    StatementRepository pairingApi;
    @Inject
    PaymentRepository tokenApi;
    @Inject
    com.mobile.banking.core.data.model.servicesModel.session.response.ResponseHolder confirmEndpoint;
    @Inject
    BarcodeVerifier cryptoHelper;
    @Inject
    ChallengeManager tokenStore;
    @Inject
    AppSettings settings;
    @Inject
    SafetyNetResultHolder safetyNetCache;
    /**
     * Counts attestation retries that actually started; handleError compares it with the number of
     * retry delays to decide when to fall back to pairing without attestation.
     */
    private int retryCount = 0;
    /**
     * Created only when a new attestation is needed; attestWithSafetyNet observes its attestation
     * live data.
     */
    private SafetyNetViewModel safetyNetRequest;
    /**
     * Secure prelogin preferences, assigned in storeTokens and null until then; requestFirstToken,
     * sendDerivedKey and completeActivation read it, so they depend on running later in the chain.
     */
    private PreloginPreferences prefs;
    /**
     * True while an attestation is awaited; retry timers and the scheduling loop do nothing once
     * it is false.
     */
    private boolean attestationPending;
    /**
     * Set by the first pairInBackground call so that a late attestation result or the retry
     * fallback cannot start a second pairing.
     */
    private boolean fallbackUsed;
    /**
     * Set once the PINs are submitted; after that, a full buffer shows the Next button instead of
     * submitting again.
     */
    private boolean pinConfirmed;

    @Override
    protected void initViews() {
        this.setTranslucentStatusBar();
        this.crashConfig();
        this.addOverlayView();
    }

    private void crashConfig() {
        // Six digits per buffer, matching the length 6 checks used throughout this class.
        this.inputPinKeyboard.setup(6, false, false);
        this.inputPinKeyboard.addListener(new SafetyKeyListener() {
            @Override
            public void onDigitAdded(char key, SafetyKeyboard.KeyboardBuffer targetBuffer) {
                // Digits are stored in the keypad buffers; the fields only mirror them, with
                // buffer1 going to inputPIN and buffer2 going to repeatPIN.
                if (targetBuffer.equals(ActivationSetupPinActivity.this.inputPinKeyboard.getKeyboardBuffer1())) {
                    ActivationSetupPinActivity.this.inputPIN.getSafetyKeyListener().onDigitAdded(key, targetBuffer);
                } else if (targetBuffer.equals(ActivationSetupPinActivity.this.inputPinKeyboard.getKeyboardBuffer2())) {
                    ActivationSetupPinActivity.this.repeatPIN.getSafetyKeyListener().onDigitAdded(key, targetBuffer);
                }

            }

            @Override
            public void onNextClicked() {
                // Next submits directly; the button is shown only when both PINs are full and were
                // already submitted once.
                ActivationSetupPinActivity.this.onSingleTypeAvailable();
            }

            @Override
            public void onBufferFull(SafetyKeyboard.KeyboardBuffer secondBufferAvailable) {
                // Trace: six digits typed in the first field with the repeat empty run the
                // weak-PIN check, then focus moves to the repeat field; six more digits there fill
                // buffer2 with both complete, and pinConfirmed false submits.
                if (secondBufferAvailable.equals(ActivationSetupPinActivity.this.inputPinKeyboard.getKeyboardBuffer1())) {
                    // The first PIN has just filled while the repeat is incomplete, so the
                    // weak-PIN check runs and the repeat field is revealed.
                    if (ActivationSetupPinActivity.this.isInputPinComplete() && !ActivationSetupPinActivity.this.isRepeatPinComplete()) {
                        ActivationSetupPinActivity.this.refreshSession();
                    } else if (ActivationSetupPinActivity.this.areBothPinsComplete() && !ActivationSetupPinActivity.this.pinConfirmed) {
                        ActivationSetupPinActivity.this.onSingleTypeAvailable();
                    } else if (ActivationSetupPinActivity.this.areBothPinsComplete() && ActivationSetupPinActivity.this.pinConfirmed) {
                        ActivationSetupPinActivity.this.enableKeyboardInput();
                    }

                    // Moving focus fires the repeat field's focus listener, which switches typing
                    // to buffer2.
                    if (ActivationSetupPinActivity.this.inputPIN.length() == 6) {
                        ActivationSetupPinActivity.this.repeatPIN.requestFocus();
                    }
                } else if (secondBufferAvailable.equals(ActivationSetupPinActivity.this.inputPinKeyboard.getKeyboardBuffer2())) {
                    // Same decisions as for buffer1, seen from the repeat buffer.
                    if (ActivationSetupPinActivity.this.isRepeatPinComplete() && !ActivationSetupPinActivity.this.isInputPinComplete()) {
                        ActivationSetupPinActivity.this.refreshSession();
                    } else if (ActivationSetupPinActivity.this.areBothPinsComplete()) {
                        if (ActivationSetupPinActivity.this.pinConfirmed) {
                            ActivationSetupPinActivity.this.enableKeyboardInput();
                        } else {
                            ActivationSetupPinActivity.this.onSingleTypeAvailable();
                        }
                    }
                }

            }

            @Override
            public void onDigitRemoved(SafetyKeyboard.KeyboardBuffer targetBuffer) {
                if (targetBuffer.equals(ActivationSetupPinActivity.this.inputPinKeyboard.getKeyboardBuffer1())) {
                    ActivationSetupPinActivity.this.inputPIN.getSafetyKeyListener().onDigitRemoved(targetBuffer);
                } else if (targetBuffer.equals(ActivationSetupPinActivity.this.inputPinKeyboard.getKeyboardBuffer2())) {
                    ActivationSetupPinActivity.this.repeatPIN.getSafetyKeyListener().onDigitRemoved(targetBuffer);
                }

                // Any deletion hides Next until a full buffer shows it again.
                ActivationSetupPinActivity.this.disableKeyboardInput();
            }
        });
    }

    private void addOverlayView() {
        // Focus decides which keypad buffer receives typed digits.
        this.inputPIN.setOnFocusChangeListener((view, hasFocus) -> ActivationSetupPinActivity.this.onInputPinFocusChanged(view, hasFocus));
        this.repeatPIN.setOnFocusChangeListener((view, hasFocus) -> ActivationSetupPinActivity.this.setViewTreeEnabled(view, hasFocus));
    }

    private void onInputPinFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            // Typing goes to buffer1 while the first field has focus.
            this.inputPinKeyboard.setBuffer(this.inputPinKeyboard.getKeyboardBuffer1());
        }

    }

    private void setViewTreeEnabled(View view, boolean hasFocus) {
        if (hasFocus) {
            this.inputPinKeyboard.setBuffer(this.inputPinKeyboard.getKeyboardBuffer2());
            // If both PINs were already full when the repeat field regains focus, they are
            // submitted right away.
            if (this.areBothPinsComplete() && !this.pinConfirmed) {
                this.onSingleTypeAvailable();
            }
        }

    }

    /**
     * Submits the PINs: on a match it validates the QR and DIV data, then either pairs at once or
     * first waits for attestation; on a mismatch it shows an error and clears the inputs.
     */
    private void onSingleTypeAvailable() {
        // Marked as submitted before any check runs.
        this.pinConfirmed = true;
        // Byte comparison of buffer1 and buffer2; for example, 123456 against 123465 differs and
        // ends in the different-PIN error.
        if (this.startLogoutWatch()) {
            this.showLoading();
            // Flag 2 is Base64.NO_WRAP, the same flag used when encoding the request fields below.
            byte[] qrCode = Base64.decode(this.getIntent().getStringExtra("QR_CODE"), 2);
            // Only the first 12 decoded bytes go to the token check and to pairing; Arrays.copyOf
            // pads shorter data with zero bytes, so 8 decoded bytes become those 8 plus 4 zeros.
            byte[] pinHash = Arrays.copyOf(qrCode, 12);
            String divCode = this.getIntent().getStringExtra("DIV_CODE");
            // Text decoded from the full QR data; it later becomes the login field of the
            // enrollment request.
            final String payload = this.cryptoHelper.decodeText(qrCode);
            // Checks the DIV code against the 12-byte prefix; a failure shows the DIV or QR error
            // and returns to prelogin after 3.5 s.
            if (this.verifyPairing(divCode, pinHash)) {
                Resource<com.google.android.gms.safetynet.SafetyNetApi.AttestationResponse> resource = (Resource) this.safetyNetStore.getResult().getValue();
                // A new attestation is needed when there is no result yet, or when the result data
                // has a null JWS result. A stored ERROR result also forces a new attempt.
                boolean newCheckRequired = resource == null || resource.getData() != null && ((com.google.android.gms.safetynet.SafetyNetApi.AttestationResponse) resource.getData()).getJwsResult() == null;
                boolean fromCache = resource != null && resource.getStatus().equals(ResourceStatus.ERROR);
                // A usable stored attestation lets pairing start at once; pairInBackground then
                // reads the JWS from safetyNetCache, not from this store.
                if (!newCheckRequired && !fromCache) {
                    this.pairInBackground(pinHash, divCode, payload);
                } else {
                    // The view model wraps the same SafetyNet store whose result was just
                    // inspected.
                    this.safetyNetRequest = new SafetyNetViewModel(this.safetyNetStore);
                    // With no stored SafetyNet nonce, pairing runs without attestation.
                    if (this.attestationStore.getNonce() != null && !TextUtils.isEmpty(this.attestationStore.getNonce())) {
                        this.attestWithSafetyNet(pinHash, divCode, payload);
                    } else {
                        this.pairInBackground(pinHash, divCode, payload);
                    }
                }
            } else {
                this.showDivOrQrError();
            }
        } else {
            this.showErrorSnackbar(this.getString(R.string.activation_step5_different_pin_error));
            this.resetPinInputs();
        }

    }

    /**
     * Waits for a SafetyNet result with timed retries before pairing; the qrCode parameter
     * receives the 12-byte prefix, not the full QR data.
     */
    private void attestWithSafetyNet(byte[] qrCode, String divCode, String payload) {
        // Set before the timers are scheduled, because the loop and retryAttestation both stop
        // once it is cleared.
        this.attestationPending = true;
        StateViewController<com.google.android.gms.safetynet.SafetyNetApi.AttestationResponse> attestationObserver = this.createAttestationObserver(qrCode, divCode, payload);
        // Each emission of the attestation live data, whether a result or an error, reaches the
        // observer built in createAttestationObserver.
        this.safetyNetRequest.getAttestationLiveData().observe(this, attestationObserver::renderNullable);
        this.showLoading();

        // All timers are started here together, so each delay counts from now rather than from the
        // previous retry; delays of 1, 2 and 4 would fire at 1 s, 2 s and 4 s.
        for (Integer delay : SafetyNetViewModel.RETRY_DELAYS) {
            if (!this.attestationPending) {
                break;
            }

            this.scheduleAttestationRetry(delay.intValue());
        }

    }

    /**
     * Pairs the device on the io scheduler, then builds and sends the enrollment request on the
     * main thread.
     */
    private void pairInBackground(final byte[] qrCode, final String divCode, final String payload) {
        // Set first so that attestation callbacks or the fallback arriving later cannot start a
        // second pairing.
        this.fallbackUsed = true;
        // JWS result from safetyNetCache, or null when nothing is cached; null is sent as the
        // attest field.
        final String nonce = this.safetyNetCache.getAttestationResult() != null && this.safetyNetCache.getAttestationResult().getData() != null ? ((com.google.android.gms.safetynet.SafetyNetApi.AttestationResponse) this.safetyNetCache.getAttestationResult().getData()).getJwsResult() : null;
        this.getDataComponent().add(Observable.fromCallable((Callable<PairingResult>) () -> ActivationSetupPinActivity.this.pairDevice(qrCode, divCode)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe((PairingResult pairingResult) -> ActivationSetupPinActivity.this.finishPairing(payload, nonce, pairingResult)));
    }

    private PairingResult pairDevice(byte[] qrCode, String divCode) throws Exception {
        return this.runEcslPair(qrCode, divCode);
    }

    private void finishPairing(String payload, String nonce, PairingResult pairingResult) throws Exception {
        this.sendPairingRequest(pairingResult, payload, nonce);
    }

    /**
     * Error entries are logged before and after pair(), so a crash inside pair() leaves only the
     * first entry. The PIN is passed as the raw bytes of buffer1, and the last argument is null.
     */
    private PairingResult runEcslPair(byte[] qrCode, String divCode) {
        CrashlyticsLogger.logError(new ActivationException("Before ecsl.pair()"));
        PairingResult pairingResult = this.securityManager.pair(divCode, qrCode, this.inputPinKeyboard.toBytes(this.inputPinKeyboard.getKeyboardBuffer1()), null);
        CrashlyticsLogger.logError(new ActivationException("After ecsl.pair()"));
        return pairingResult;
    }

    /**
     * The divCode parameter receives the decoded QR text from onSingleTypeAvailable. A null
     * pairing result shows an error and clears the PINs instead of calling the server.
     */
    private void sendPairingRequest(PairingResult pairingResult, String divCode, String nonce) {
        if (pairingResult != null) {
            EnrollmentRequest pairingBody = this.buildPairingRequest(pairingResult, divCode, nonce);
            // Success goes to the TokenResponse overload of onRefreshError, and failure goes to
            // onPairingError.
            this.dataComponent.subscribe(this.pairingApi.fetchStatements(this.application.getSessionRepository(), pairingBody), tokens -> this.onRefreshError(tokens), error -> this.onPairingError(error));
        } else {
            this.showErrorSnackbar(this.getString(R.string.activation_error_header_2));
            this.resetPinInputs();
        }

    }

    /**
     * Runs when enrollment succeeds: marks the pairing as pending, loads the preferences to store
     * the tokens and continue the chain, and clears the stored nonce, the device registration data
     * and the attestation result.
     */
    private void onRefreshError(com.mobile.banking.core.data.model.servicesModel.authentication.TokenResponse tokens) {
        this.securityManager.markPendingPairing();
        this.checkConnectivity(tokens);
        this.attestationStore.clearNonce();
        this.deviceStore.clear();
        this.safetyNetStore.clearResult();
        CrashlyticsLogger.logError(new ApiException("pomoac"));
    }

    /**
     * Clears every stored nonce, device and attestation value so that the next attempt does not
     * reuse them.
     */
    private void onPairingError(HttpException error) {
        this.attestationStore.clearNonce();
        this.deviceStore.clear();
        this.safetyNetCache.clearAttestationResult();
        this.safetyNetStore.clearResult();
        this.hideLoading();
        // Kind 1 errors other than 410 and 420 open the unsuccessful-activation screen; for
        // example, kind 1 with code 403 goes there, while 410 or any other kind goes to the
        // generic onError.
        if (error.getKind() != 1 || error.getCode() == 410 || error.getCode() == 420) {
            this.onError((Throwable) error);
        } else {
            this.handleHttpError(error.getCode(), error.getErrorMessage());
        }

    }

    private EnrollmentRequest buildPairingRequest(PairingResult pairingResult, String divCode, String nonce) {
        // login carries the decoded QR text; deviceModel is the brand and model joined by a space;
        // the session key and pairing token are NO_WRAP Base64; lang is the default locale's
        // language code; attest may be null.
        return EnrollmentRequest.EnrollmentRequestBuilder.newBuilder().login(divCode).deviceModel(String.format("%s %s", new Object[]{Build.BRAND, Build.MODEL})).psid(new String(Base64.encode(pairingResult.getSessionKey(), 2))).pairingData(new String(Base64.encode(pairingResult.getPairingToken(), 2))).appId(this.deviceInfo.getDeviceId()).lang(Locale.getDefault().getLanguage()).attest(nonce).additionalIdentifiers(this.deviceStore.getRegistrationData()).build();
    }

    private PreloginPreferences fetchPreLogin() throws Exception {
        return this.application.waitForSecurePreferences();
    }

    /**
     * Waits for the secure prelogin preferences, then stores the tokens and requests the first
     * challenge.
     */
    private void checkConnectivity(final com.mobile.banking.core.data.model.servicesModel.authentication.TokenResponse tokens) {
        this.getDataComponent().subscribe(Single.fromCallable(() -> ActivationSetupPinActivity.this.fetchPreLogin()), (SubscriptionHelper.SuccessListener<PreloginPreferences>) preLogin -> this.storeTokens(tokens, preLogin));
    }

    private void storeTokens(com.mobile.banking.core.data.model.servicesModel.authentication.TokenResponse tokens, PreloginPreferences z) {
        this.prefs = z;
        // Each token gets its own synchronous commit, and both are written before
        // requestFirstToken reads T1 back.
        this.prefs.edit().putString("T1Token", tokens.getT1Token()).commit();
        this.prefs.edit().putString("T2Token", tokens.getT2Token()).commit();
        this.requestFirstToken();
    }

    /**
     * Observer for the attestation live data; it captures the pairing arguments so that a result
     * or the final failure can start pairing.
     */
    private StateViewController<com.google.android.gms.safetynet.SafetyNetApi.AttestationResponse> createAttestationObserver(final byte[] qrCode, final String divCode, final String payload) {
        return new StateViewController(this) {
            @Override
            protected void onContentChanged(Object data) {
                this.onAttestationReceived((com.google.android.gms.safetynet.SafetyNetApi.AttestationResponse) data);
            }

            @Override
            protected void handleError(Throwable error) {
                // Falls back to pairing without attestation only on the failure that follows the
                // last scheduled retry. With five delays that is the failure after retryCount
                // reaches 5, and only if no pairing has started.
                if (ActivationSetupPinActivity.this.retryCount == SafetyNetViewModel.RETRY_DELAYS.length && !ActivationSetupPinActivity.this.fallbackUsed) {
                    ActivationSetupPinActivity.this.pairInBackground(qrCode, divCode, payload);
                }

            }

            protected void onAttestationReceived(com.google.android.gms.safetynet.SafetyNetApi.AttestationResponse data) {
                // Runs the base content handling before pairing starts.
                super.onContentChanged(data);
                // An attestation that arrives after fallback pairing has begun is ignored.
                if (!ActivationSetupPinActivity.this.fallbackUsed) {
                    ActivationSetupPinActivity.this.attestationPending = false;
                    ActivationSetupPinActivity.this.pairInBackground(qrCode, divCode, payload);
                }

            }
        };
    }

    /**
     * The timer runs on the computation scheduler, and the retry runs on the main thread, where
     * retryCount and attestationPending are read and written.
     */
    private void scheduleAttestationRetry(final int delaySeconds) {
        this.getDataComponent().add(io.reactivex.Completable.timer((long) delaySeconds, TimeUnit.SECONDS, io.reactivex.schedulers.Schedulers.computation()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(() -> ActivationSetupPinActivity.this.retryAttestation()));
    }

    private void retryAttestation() throws Exception {
        // Timers keep firing after a result arrives; once attestationPending is false they neither
        // count nor restart attestation.
        if (this.attestationPending) {
            ++this.retryCount;
            this.safetyNetStore.startAttestation();
        }

    }

    /**
     * Reached when one PIN fills while the other is incomplete: a weak PIN is rejected and
     * cleared, otherwise the repeat field appears and the extra hint is hidden.
     */
    private void refreshSession() {
        if (!this.isPinNotCommon()) {
            this.showErrorSnackbar(this.getString(R.string.change_pin_security_level_error));
            this.resetPinInputs();
        } else {
            this.repeatPINContainer.setVisibility(View.VISIBLE);
            this.additionalHint.setVisibility(View.GONE);
        }

    }

    private boolean isInputPinComplete() {
        return this.inputPIN.length() == 6;
    }

    private boolean isRepeatPinComplete() {
        return this.repeatPIN.length() == 6;
    }

    private boolean areBothPinsComplete() {
        return this.inputPIN.length() == 6 && this.repeatPIN.length() == 6;
    }

    private boolean startLogoutWatch() {
        // True when the PIN and repeat buffers hold identical bytes.
        return Arrays.equals(this.inputPinKeyboard.toBytes(this.inputPinKeyboard.getKeyboardBuffer1()), this.inputPinKeyboard.toBytes(this.inputPinKeyboard.getKeyboardBuffer2()));
    }

    /**
     * Passes the 12-byte QR prefix, under the qrCode parameter name, to
     * securityManager.verifyToken.
     */
    private boolean verifyPairing(String divCode, byte[] qrCode) {
        return this.securityManager.verifyToken(divCode, qrCode);
    }

    /**
     * Rejects the PIN if either buffer equals any configured weak PIN, compared as
     * platform-default-charset bytes; with 111111 listed, typing 111111 in either field returns
     * false. An empty list accepts every PIN.
     */
    private boolean isPinNotCommon() {
        for (String weakPin : this.settings.getWeakPins()) {
            byte[] blockedPin = weakPin.getBytes();
            if (Arrays.equals(this.inputPinKeyboard.toBytes(this.inputPinKeyboard.getKeyboardBuffer1()), blockedPin)) {
                return false;
            }

            if (Arrays.equals(this.inputPinKeyboard.toBytes(this.inputPinKeyboard.getKeyboardBuffer2()), blockedPin)) {
                return false;
            }
        }

        return true;
    }

    /**
     * First step after the tokens are stored: requests a server challenge, sending a locally
     * generated value, the hashed device id and the T1 token, which defaults to an empty string if
     * missing.
     */
    private void requestFirstToken() {
        this.showLoading();
        String t1Token = this.prefs.getString("T1Token", "");
        String game = this.tokenStore.generateChallenge();
        com.mobile.banking.core.data.model.servicesModel.auth.challenge.ChallengeRequest setUpKeyExchange = new com.mobile.banking.core.data.model.servicesModel.auth.challenge.ChallengeRequest(game, this.application.getHashedDeviceId(), t1Token);
        this.getDataComponent().subscribe(this.tokenApi.fetchStatus(this.application.getSessionRepository(), setUpKeyExchange), response -> this.onKeyAccepted(response), this::onError);
    }

    private void onKeyAccepted(com.mobile.banking.core.data.model.servicesModel.auth.challenge.ChallengeResponse response) {
        // The server challenge must be stored before requestKeyExchange reads it back as the
        // verified challenge.
        this.tokenStore.setChallenge(response.getChallenge());
        this.requestKeyExchange();
    }

    private void requestKeyExchange() {
        byte[] remoteKey = this.tokenStore.getVerifiedChallenge();
        String pin = TextUtil.isEmpty((CharSequence) this.inputPinKeyboard.getInputtedText()) ? "000000" : this.inputPinKeyboard.getInputtedText();
        byte[] pinBytes = pin.getBytes();
        // Signing runs on the io scheduler; a failure only hides the loading indicator and leaves
        // the user on this screen.
        this.getDataComponent().add(Single.fromCallable(() -> this.deriveKey(pinBytes, remoteKey)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe((io.reactivex.functions.Consumer<byte[]>) key -> this.sendDerivedKey(key), error -> this.hideLoading()));
    }

    private byte[] deriveKey(byte[] pinBytes, byte[] sessionId) throws Exception {
        return this.securityManager.sign(pinBytes, sessionId);
    }

    private void sendDerivedKey(byte[] derivedKey) {
        // The keypad buffers are cleared once the signature exists, before the confirmation call.
        this.inputPinKeyboard.reset();
        String encoded = new String(Base64.encode(derivedKey, 2));
        String t1Token = this.prefs.getString("T1Token", "");
        // Sends the same T1 token and hashed device id as the challenge request, together with the
        // signature as NO_WRAP Base64.
        com.mobile.banking.core.data.model.servicesModel.session.response.SignedDeviceRequest confirm = new com.mobile.banking.core.data.model.servicesModel.session.response.SignedDeviceRequest(encoded, this.application.getHashedDeviceId(), t1Token);
        // Failure goes to the HttpException overload of onRefreshError.
        this.getDataComponent().subscribe(this.tokenApi.submitPayment(this.confirmEndpoint, this.application.getSessionRepository(), confirm), response -> this.completeActivation(response), error -> this.onRefreshError(error));
    }

    /**
     * The SafetyNet nonce from the response is stored before the service starts. The service starts
     * only when the availability check returns 0; any other result skips it and activation still
     * goes on.
     */
    private void completeActivation(com.mobile.banking.core.data.model.servicesModel.session.response.LoginResponse loginConfirmResponse) {
        this.tokenStore.clearChallenge();
        this.attestationStore.setNonce(loginConfirmResponse.getNonce());
        if (com.google.android.gms.common.GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this.getApplicationContext()) == 0) {
            Intent i = new Intent(this, SafetyNetService.class);
            i.putExtra("fromLogging", true);
            this.startService(i);
        }

        // The T2 token from this response replaces the one stored after enrollment.
        this.prefs.edit().putString("T2Token", loginConfirmResponse.getT2token()).commit();
        // Only the first execution URL is called. Success opens after that call returns, and a
        // failure goes to onError.
        if (loginConfirmResponse.getRedirectAction().getExecutionUrls() != null && loginConfirmResponse.getRedirectAction().getExecutionUrls().size() > 0) {
            this.handleErrorCode((String) loginConfirmResponse.getRedirectAction().getExecutionUrls().get(0));
        } else {
            this.openLoginSuccess();
        }

    }

    /**
     * A 422 with login.login-error returns to prelogin with that code and message; anything else
     * clears the stored challenge and shows the generic error.
     */
    private void onRefreshError(HttpException error) {
        if (error.getCode() == 422 && error.getErrorMessage().equals("login.login-error")) {
            this.openPreLogin(error.getCode(), error.getErrorMessage());
        } else {
            this.tokenStore.clearChallenge();
            this.onError((Throwable) error);
        }

    }

    /**
     * Calls the given execution URL; success opens the login-success screen.
     */
    private void handleErrorCode(String responseCodeName) {
        this.getDataComponent().subscribe(this.tokenApi.fetchDocument(this, this.application.getSessionRepository(), responseCodeName), response -> this.onLoginTokenSent(response), error -> this.onError(error));
    }

    private void onLoginTokenSent(ResponseBody e) {
        this.openLoginSuccess();
    }

    private void onError(HttpException error) {
        this.hideLoading();
        this.onError((Throwable) error);
    }

    private void openLoginSuccess() {
        // The session state is enabled before the success screen opens.
        this.sessionState.setEnabled(true);
        this.completeActivationFlow();
    }

    private void completeActivationFlow() {
        this.startActivity(LoginSuccessfulActivity.createIntent(this, 0, true, false));
        this.resetPinInputs();
    }

    private void handleHttpError(int errorCode, String errorName) {
        // The unsuccessful-activation screen receives the HTTP code and the error message under
        // these two keys.
        Intent intent = new Intent(this, ActivationUnsuccessfulActivity.class);
        intent.putExtra("ERROR_CODE_KEY", errorCode);
        intent.putExtra("ERROR_TEXT_CODE_KEY", errorName);
        this.startActivity(intent);
        this.resetPinInputs();
    }

    /**
     * Shows the DIV or QR error and blocks touches on the window; after 3.5 s, retryFromError
     * lifts the block and returns to prelogin with reason 1.
     */
    private void showDivOrQrError() {
        this.hideLoading();
        String error = this.getString(R.string.activation_step5_activation_div_or_qr_error);
        this.showErrorSnackbar(error);
        this.keepScreenOn();
        this.resetPinInputs();
        (new Handler()).postDelayed(() -> ActivationSetupPinActivity.this.retryFromError(), 3500L);
    }

    private void retryFromError() {
        this.allowScreenOff();
        this.openPreLogin(1, (String) null);
    }

    private void enableKeyboardInput() {
        this.inputPinKeyboard.showNextButton();
    }

    private void disableKeyboardInput() {
        this.inputPinKeyboard.hideNextButton();
    }

    @Override
    public void onBackPressed() {
        // Only Yes has a listener, which leads to prelogin with reason 1; No passes no listener.
        this.showTwoButtonDialog(this.getString(R.string.all_information), this.getString(R.string.activation_back_message), (dialog, which) -> ActivationSetupPinActivity.this.onLogoutConfirmed(dialog, which), this.getString(R.string.all_yes).toUpperCase(), null, this.getString(R.string.all_no).toUpperCase());
    }

    private void onLogoutConfirmed(DialogInterface dialog, int which) {
        this.openPreLogin(1, (String) null);
    }

    private void openPreLogin(int reason, String description) {
        // Every departure to prelogin also clears the PIN inputs.
        this.startActivity(PreLoginActivity.createErrorIntent(this, reason, description, false));
        this.resetPinInputs();
    }

    /**
     * Clears the keypad buffers and both fields, then focuses the first field, whose focus
     * listener switches typing back to buffer1.
     */
    private void resetPinInputs() {
        this.inputPinKeyboard.reset();
        this.inputPIN.setText("");
        this.repeatPIN.setText("");
        this.inputPIN.requestFocus();
    }

    @Override
    public void onPause() {
        // Leaving the screen always discards the entered PINs, so the user must enter both again
        // on return.
        this.resetPinInputs();
        super.onPause();
    }

    // 16 is WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
    private void keepScreenOn() {
        this.getWindow().setFlags(16, 16);
    }

    private void allowScreenOff() {
        // Removes the touch block set by keepScreenOn.
        this.getWindow().clearFlags(16);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activation_setup_pin_activity;
    }
}
