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

import com.talronor.security.ecsl.g;
import com.mobile.banking.core.R;
import com.mobile.banking.core.config.AppSettings;
import com.mobile.banking.core.data.api.error.ApiError;
import com.mobile.banking.core.data.errors.ApiException;
import com.mobile.banking.core.data.callback.DataCallbacks;
import com.mobile.banking.core.data.repository.ActivationRepository;
import com.mobile.banking.core.data.repository.LoginRepository;
import com.mobile.banking.core.data.repository.SafetyNetRepository;
import com.mobile.banking.core.data.result.Resource;
import com.mobile.banking.core.data.result.ResourceStatus;
import com.mobile.banking.core.ui.login.LoginSuccessfulActivity;
import com.mobile.banking.core.ui.prelogin.PreLoginActivity;
import com.mobile.banking.core.ui.prelogin.PreLoginPreferences;
import com.mobile.banking.core.util.CryptoHelper;
import com.mobile.banking.core.util.TextUtil;
import com.mobile.banking.core.util.base.ButterKnifeBaseActivity;
import com.mobile.banking.core.util.base.CrashReporter;
import com.mobile.banking.core.util.base.DeviceInfoProvider;
import com.mobile.banking.core.util.base.TokenStore;
import com.mobile.banking.core.data.repository.SafetyNetAttestation;
import com.mobile.banking.core.util.safetynet.SafetyNetPreferences;
import com.mobile.banking.core.util.safetynet.SafetyNetResultCache;
import com.mobile.banking.core.util.safetynet.SafetyNetService;
import com.mobile.banking.core.util.secured.PinBlacklist;
import com.mobile.banking.core.util.secured.PinKeyboardEditText;
import com.mobile.banking.core.util.secured.SafetyKeyListener;
import com.mobile.banking.core.util.secured.SafetyKeyboard;
import com.mobile.banking.core.util.views.ResourceObserver;

import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.ResponseBody;

/**
 * Activation step where the user picks a 6-digit PIN twice, pairs the device and finishes the
 * first login. Each keyboard buffer is tied to one field: buffer 1 to inputPIN and buffer 2 to
 * repeatPIN.
 */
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
    SafetyNetRepository safetyNetStore;
    @Inject
    SafetyNetPreferences attestationStore;
    @Inject
    ActivationDeviceRegistry deviceStore;
    @Inject
    DeviceInfoProvider deviceInfo;
    @Inject
    ActivationRepository pairingApi;
    @Inject
    LoginRepository tokenApi;
    @Inject
    com.mobile.banking.core.data.model.servicesModel.login.confirm.LoginConfirmHandler confirmEndpoint;
    @Inject
    CryptoHelper cryptoHelper;
    @Inject
    TokenStore tokenStore;
    @Inject
    AppSettings settings;
    @Inject
    SafetyNetResultCache safetyNetCache;
    private int retryCount = 0;
    private SafetyNetAttestation safetyNetRequest;
    private PreLoginPreferences prefs;
    private boolean attestationPending;
    private boolean fallbackUsed;
    private boolean pinConfirmed;

    @Override
    protected void initViews() {
        this.setUpActivity();
        this.crashConfig();
        this.addOverlayView();
    }

    private void crashConfig() {
        // The length of 6 here must match the `== 6` checks in the is*PinComplete helpers and
        // onKeyAdded.
        this.inputPinKeyboard.configure(6, false, false);
        this.inputPinKeyboard.setSafetyKeyListener(new SafetyKeyListener() {
            @Override
            public void onKeyPressed(char key, SafetyKeyboard.KeyboardBuffer targetBuffer) {
                // Routes each key to the field that owns the active buffer. A buffer matching
                // neither field is ignored.
                if (targetBuffer.equals(ActivationSetupPinActivity.this.inputPinKeyboard.getKeyboardBuffer1())) {
                    ActivationSetupPinActivity.this.inputPIN.getSafetyKeyListener().onKeyPressed(key, targetBuffer);
                } else if (targetBuffer.equals(ActivationSetupPinActivity.this.inputPinKeyboard.getKeyboardBuffer2())) {
                    ActivationSetupPinActivity.this.repeatPIN.getSafetyKeyListener().onKeyPressed(key, targetBuffer);
                }

            }

            @Override
            public void onInputCompleted() {
                ActivationSetupPinActivity.this.onSingleTypeAvailable();
            }

            @Override
            public void onKeyAdded(SafetyKeyboard.KeyboardBuffer secondBufferAvailable) {
                // Each branch runs only for the buffer that just changed.
                if (secondBufferAvailable.equals(ActivationSetupPinActivity.this.inputPinKeyboard.getKeyboardBuffer1())) {
                    // When only the first PIN is full, the weak-PIN check runs and the repeat
                    // field is revealed. When both are full, the PIN is submitted once, and
                    // pinConfirmed turns later events into re-enabling input.
                    if (ActivationSetupPinActivity.this.isInputPinComplete() && !ActivationSetupPinActivity.this.isRepeatPinComplete()) {
                        ActivationSetupPinActivity.this.refreshSession();
                    } else if (ActivationSetupPinActivity.this.areBothPinsComplete() && !ActivationSetupPinActivity.this.pinConfirmed) {
                        ActivationSetupPinActivity.this.onSingleTypeAvailable();
                    } else if (ActivationSetupPinActivity.this.areBothPinsComplete() && ActivationSetupPinActivity.this.pinConfirmed) {
                        ActivationSetupPinActivity.this.enableKeyboardInput();
                    }

                    // Moves focus on to the repeat field once six digits are in.
                    if (ActivationSetupPinActivity.this.inputPIN.length() == 6) {
                        ActivationSetupPinActivity.this.repeatPIN.requestFocus();
                    }
                } else if (secondBufferAvailable.equals(ActivationSetupPinActivity.this.inputPinKeyboard.getKeyboardBuffer2())) {
                    // Mirrors the buffer 1 rules, so the order of typing does not matter.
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
            public void onKeyDeleted(SafetyKeyboard.KeyboardBuffer targetBuffer) {
                if (targetBuffer.equals(ActivationSetupPinActivity.this.inputPinKeyboard.getKeyboardBuffer1())) {
                    ActivationSetupPinActivity.this.inputPIN.getSafetyKeyListener().onKeyDeleted(targetBuffer);
                } else if (targetBuffer.equals(ActivationSetupPinActivity.this.inputPinKeyboard.getKeyboardBuffer2())) {
                    ActivationSetupPinActivity.this.repeatPIN.getSafetyKeyListener().onKeyDeleted(targetBuffer);
                }

                // Every deletion disables keyboard input. It is enabled again only by a key-added
                // event with both PINs full after submission.
                ActivationSetupPinActivity.this.disableKeyboardInput();
            }
        });
    }

    private void addOverlayView() {
        this.inputPIN.setOnFocusChangeListener((view, hasFocus) -> ActivationSetupPinActivity.this.onInputPinFocusChanged(view, hasFocus));
        this.repeatPIN.setOnFocusChangeListener((view, hasFocus) -> ActivationSetupPinActivity.this.setViewTreeEnabled(view, hasFocus));
    }

    private void onInputPinFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            this.inputPinKeyboard.setActiveBuffer(this.inputPinKeyboard.getKeyboardBuffer1());
        }

    }

    /**
     * Focusing the repeat field switches typing to buffer 2. If both PINs are already full and not
     * yet submitted, this submits them.
     */
    private void setViewTreeEnabled(View view, boolean hasFocus) {
        if (hasFocus) {
            this.inputPinKeyboard.setActiveBuffer(this.inputPinKeyboard.getKeyboardBuffer2());
            if (this.areBothPinsComplete() && !this.pinConfirmed) {
                this.onSingleTypeAvailable();
            }
        }

    }

    /**
     * Set first, so later key events on full PINs enable input instead of submitting again.
     */
    private void onSingleTypeAvailable() {
        this.pinConfirmed = true;
        // Both buffers must hold identical bytes. On a mismatch an error is shown and both fields
        // are cleared.
        if (this.startLogoutWatch()) {
            this.showLoading();
            // Flag 2 is Base64.NO_WRAP. Arrays.copyOf keeps the first 12 bytes and pads with zeros
            // if the input is shorter; a 9-byte decode gives 12 bytes, the last 3 being zero.
            byte[] qrCode = Base64.decode(this.getIntent().getStringExtra("QR_CODE"), 2);
            byte[] pinHash = Arrays.copyOf(qrCode, 12);
            String divCode = this.getIntent().getStringExtra("DIV_CODE");
            final String payload = this.cryptoHelper.digest(qrCode);
            if (this.verifyPairing(divCode, pinHash)) {
                Resource<com.google.android.gms.safetynet.SafetyNetApi.AttestationResponse> resource = (Resource) this.safetyNetStore.getAttestationResult().getValue();
                // A new attestation is needed when there is no result yet, or when the result data
                // has a null b(). A stored ERROR result also forces a new attempt.
                boolean newCheckRequired = resource == null || resource.getData() != null && ((com.google.android.gms.safetynet.SafetyNetApi.AttestationResponse) resource.getData()).b() == null;
                boolean fromCache = resource != null && resource.getStatus().equals(ResourceStatus.ERROR);
                if (!newCheckRequired && !fromCache) {
                    this.pairInBackground(pinHash, divCode, payload);
                } else {
                    this.safetyNetRequest = new SafetyNetAttestation(this.safetyNetStore);
                    // With no stored SafetyNet API key, pairing runs without attestation.
                    if (this.attestationStore.getApiKey() != null && !TextUtils.isEmpty(this.attestationStore.getApiKey())) {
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
     * Every delay in RETRY_DELAYS is scheduled in this loop, and the loop stops early once
     * attestationPending is false. retryAttestation checks the flag again, so timers that fire
     * after a result do nothing.
     */
    private void attestWithSafetyNet(byte[] qrCode, String divCode, String payload) {
        this.attestationPending = true;
        ResourceObserver<com.google.android.gms.safetynet.SafetyNetApi.AttestationResponse> attestationObserver = this.createAttestationObserver(qrCode, divCode, payload);
        this.safetyNetRequest.getResult().observe(this, attestationObserver::renderNullable);
        this.showLoading();

        for (Integer delay : SafetyNetAttestation.RETRY_DELAYS) {
            if (!this.attestationPending) {
                break;
            }

            this.scheduleAttestationRetry(delay.intValue());
        }

    }

    /**
     * fallbackUsed is set before pairing starts. Late attestation callbacks check it and never
     * start a second pairing. nonce is null when the cache holds no result.
     */
    private void pairInBackground(final byte[] qrCode, final String divCode, final String payload) {
        this.fallbackUsed = true;
        final String nonce = this.safetyNetCache.getResult() != null && this.safetyNetCache.getResult().getData() != null ? ((com.google.android.gms.safetynet.SafetyNetApi.AttestationResponse) this.safetyNetCache.getResult().getData()).b() : null;
        this.getDataComponent().add(Observable.a((Callable<g>) () -> ActivationSetupPinActivity.this.pairDevice(qrCode, divCode)).b(io.reactivex.schedulers.Schedulers.io()).a(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).b((g pairingResult) -> ActivationSetupPinActivity.this.finishPairing(payload, nonce, pairingResult)));
    }

    private g pairDevice(byte[] qrCode, String divCode) throws Exception {
        return this.runEcslPair(qrCode, divCode);
    }

    private void finishPairing(String payload, String nonce, g pairingResult) throws Exception {
        this.sendPairingRequest(pairingResult, payload, nonce);
    }

    /**
     * The breadcrumbs on either side of the call show in a crash report whether the crash happened
     * inside it. Only buffer 1 is read; it already equals buffer 2.
     */
    private g runEcslPair(byte[] qrCode, String divCode) {
        CrashReporter.logBreadcrumb(new ActivationException("Before ecsl.pair()"));
        g pairingResult = this.securityManager.a(divCode, qrCode, this.inputPinKeyboard.getBufferBytes(this.inputPinKeyboard.getKeyboardBuffer1()), null);
        CrashReporter.logBreadcrumb(new ActivationException("After ecsl.pair()"));
        return pairingResult;
    }

    private void sendPairingRequest(g pairingResult, String divCode, String nonce) {
        // A null pairing result shows an error and clears the PIN fields; no request is sent.
        if (pairingResult != null) {
            com.mobile.banking.core.data.model.servicesModel.pairing.PairingRequest pairingBody = this.buildPairingRequest(pairingResult, divCode, nonce);
            this.dataComponent.subscribe(this.pairingApi.pair(this.sessionManager.getApiUrl(), pairingBody), tokens -> this.onRefreshError(tokens), error -> this.onPairingError(error));
        } else {
            this.showErrorSnackbar(this.getString(R.string.activation_error_header_2));
            this.resetPinInputs();
        }

    }

    /**
     * This is the success path of the pairing call. Stored attestation and device state are
     * cleared right away. The token steps continue asynchronously through checkConnectivity.
     */
    private void onRefreshError(com.mobile.banking.core.data.model.servicesModel.pairing.PairingResponse tokens) {
        this.securityManager.c();
        this.checkConnectivity(tokens);
        this.attestationStore.clear();
        this.deviceStore.clear();
        this.safetyNetStore.reset();
        CrashReporter.logEvent(new ApiException("pomoac"));
    }

    /**
     * Clears attestation and device state, so the next attempt starts over.
     */
    private void onPairingError(ApiError error) {
        this.attestationStore.clear();
        this.deviceStore.clear();
        this.safetyNetCache.clear();
        this.safetyNetStore.reset();
        this.hideLoading();
        // Errors whose type is not 1, and codes 410 or 420, go to the generic handler. Any other
        // type-1 error opens ActivationUnsuccessfulActivity with its code and key.
        if (error.getType() != 1 || error.getCode() == 410 || error.getCode() == 420) {
            this.onError((Throwable) error);
        } else {
            this.handleHttpError(error.getCode(), error.getErrorKey());
        }

    }

    private com.mobile.banking.core.data.model.servicesModel.pairing.PairingRequest buildPairingRequest(g pairingResult, String divCode, String nonce) {
        // The device name is brand and model joined by a space. Both keys are sent as Base64 with
        // no line breaks.
        return com.mobile.banking.core.data.model.servicesModel.pairing.PairingRequest.Builder.create().payload(divCode).deviceName(String.format("%s %s", new Object[]{Build.BRAND, Build.MODEL})).publicKey(new String(Base64.encode(pairingResult.b(), 2))).pairingKey(new String(Base64.encode(pairingResult.a(), 2))).deviceId(this.deviceInfo.getDeviceId()).language(Locale.getDefault().getLanguage()).attestation(nonce).registrationData(this.deviceStore.getRegistrationData()).build();
    }

    private PreLoginPreferences fetchPreLogin() throws Exception {
        return this.sessionManager.getPreLoginPreferences();
    }

    private void checkConnectivity(final com.mobile.banking.core.data.model.servicesModel.pairing.PairingResponse tokens) {
        this.getDataComponent().subscribe(Single.fromCallable(() -> ActivationSetupPinActivity.this.fetchPreLogin()), (DataCallbacks.OnSuccess<PreLoginPreferences>) preLogin -> this.storeTokens(tokens, preLogin));
    }

    /**
     * commit() writes synchronously, so both tokens are on disk before the key exchange begins.
     */
    private void storeTokens(com.mobile.banking.core.data.model.servicesModel.pairing.PairingResponse tokens, PreLoginPreferences z) {
        this.prefs = z;
        this.prefs.edit().putString("T1Token", tokens.getT1Token()).commit();
        this.prefs.edit().putString("T2Token", tokens.getT2Token()).commit();
        this.requestFirstToken();
    }

    private ResourceObserver<com.google.android.gms.safetynet.SafetyNetApi.AttestationResponse> createAttestationObserver(final byte[] qrCode, final String divCode, final String payload) {
        return new ResourceObserver(this) {
            @Override
            protected void onSuccess(Object data) {
                this.onAttestationReceived((com.google.android.gms.safetynet.SafetyNetApi.AttestationResponse) data);
            }

            @Override
            protected void onFailure(Throwable error) {
                // Falls back to pairing without attestation only on the failure that follows the
                // last scheduled retry. With three delays that is the failure after retryCount
                // reaches 3, and only if no pairing has started.
                if (ActivationSetupPinActivity.this.retryCount == SafetyNetAttestation.RETRY_DELAYS.length && !ActivationSetupPinActivity.this.fallbackUsed) {
                    ActivationSetupPinActivity.this.pairInBackground(qrCode, divCode, payload);
                }

            }

            // The first successful attestation stops further retries and starts pairing, unless
            // the fallback already did.
            protected void onAttestationReceived(com.google.android.gms.safetynet.SafetyNetApi.AttestationResponse data) {
                super.onSuccess(data);
                if (!ActivationSetupPinActivity.this.fallbackUsed) {
                    ActivationSetupPinActivity.this.attestationPending = false;
                    ActivationSetupPinActivity.this.pairInBackground(qrCode, divCode, payload);
                }

            }
        };
    }

    private void scheduleAttestationRetry(final int delaySeconds) {
        this.getDataComponent().add(io.reactivex.Completable.a((long) delaySeconds, TimeUnit.SECONDS, io.reactivex.schedulers.Schedulers.computation()).a(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).a(() -> ActivationSetupPinActivity.this.retryAttestation()));
    }

    /**
     * Each timer that fires while still pending counts one retry. onFailure compares that count
     * against RETRY_DELAYS.length.
     */
    private void retryAttestation() throws Exception {
        if (this.attestationPending) {
            ++this.retryCount;
            this.safetyNetStore.requestAttestation();
        }

    }

    /**
     * Rejects a blacklisted PIN and clears both fields. Otherwise it reveals the repeat field and
     * hides the extra hint.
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
        return Arrays.equals(this.inputPinKeyboard.getBufferBytes(this.inputPinKeyboard.getKeyboardBuffer1()), this.inputPinKeyboard.getBufferBytes(this.inputPinKeyboard.getKeyboardBuffer2()));
    }

    private boolean verifyPairing(String divCode, byte[] qrCode) {
        return this.securityManager.a(divCode, qrCode);
    }

    /**
     * Returns false if either buffer equals any blacklisted entry. An empty blacklist accepts
     * every PIN.
     */
    private boolean isPinNotCommon() {
        for (byte[] blockedPin : PinBlacklist.parse(this.settings.getWeakPins())) {
            if (Arrays.equals(this.inputPinKeyboard.getBufferBytes(this.inputPinKeyboard.getKeyboardBuffer1()), blockedPin)) {
                return false;
            }

            if (Arrays.equals(this.inputPinKeyboard.getBufferBytes(this.inputPinKeyboard.getKeyboardBuffer2()), blockedPin)) {
                return false;
            }
        }

        return true;
    }

    private void requestFirstToken() {
        this.showLoading();
        // Uses an empty string when no T1Token is stored.
        String t1Token = this.prefs.getString("T1Token", "");
        String game = this.tokenStore.getPublicKey();
        com.mobile.banking.core.data.model.servicesModel.login.keyexchange.KeyExchangeRequest setUpKeyExchange = new com.mobile.banking.core.data.model.servicesModel.login.keyexchange.KeyExchangeRequest(game, this.sessionManager.getClientId(), t1Token);
        this.getDataComponent().subscribe(this.tokenApi.exchangeKeys(this.sessionManager.getApiUrl(), setUpKeyExchange), response -> this.onKeyAccepted(response), this::onError);
    }

    private void onKeyAccepted(com.mobile.banking.core.data.model.servicesModel.login.keyexchange.KeyExchangeResponse response) {
        this.tokenStore.setServerKey(response.getServerKey());
        this.requestKeyExchange();
    }

    private void requestKeyExchange() {
        byte[] remoteKey = this.tokenStore.getServerKey();
        String pin = TextUtil.isEmpty((CharSequence) this.inputPinKeyboard.getInputtedText()) ? "000000" : this.inputPinKeyboard.getInputtedText();
        byte[] pinBytes = pin.getBytes();
        this.getDataComponent().add(Single.fromCallable(() -> this.deriveKey(pinBytes, remoteKey)).b(io.reactivex.schedulers.Schedulers.io()).a(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).a((io.reactivex.functions.Consumer<byte[]>) key -> this.sendDerivedKey(key)));
    }

    private byte[] deriveKey(byte[] pinBytes, byte[] sessionId) throws Exception {
        return this.securityManager.a(pinBytes, sessionId);
    }

    /**
     * Buffers are cleared as soon as the derived key exists, so the PIN bytes do not stay in the
     * keyboard.
     */
    private void sendDerivedKey(byte[] derivedKey) {
        this.inputPinKeyboard.clearBuffers();
        String encoded = new String(Base64.encode(derivedKey, 2));
        String t2Token = this.prefs.getString("T1Token", "");
        com.mobile.banking.core.data.model.servicesModel.login.confirm.LoginConfirmRequest confirm = new com.mobile.banking.core.data.model.servicesModel.login.confirm.LoginConfirmRequest(encoded, this.sessionManager.getClientId(), t2Token);
        this.getDataComponent().subscribe(this.tokenApi.confirmLogin(this.confirmEndpoint, this.sessionManager.getApiUrl(), confirm), response -> this.completeActivation(response), error -> this.onRefreshError(error));
    }

    /**
     * The SafetyNet key from the response is stored before the service starts. The service starts
     * only when the availability check returns 0; any other result skips it and activation still
     * goes on.
     */
    private void completeActivation(com.mobile.banking.core.data.model.servicesModel.login.confirm.LoginConfirmResponse loginConfirmResponse) {
        this.tokenStore.clear();
        com.mobile.banking.core.data.model.servicesModel.settings.safetynet.SafetyNetConfig model = new com.mobile.banking.core.data.model.servicesModel.settings.safetynet.SafetyNetConfig();
        model.setApiKey(loginConfirmResponse.getSafetyNetKey());
        this.attestationStore.setApiKey(model.getApiKey());
        if (com.google.android.gms.common.GoogleApiAvailability.a().a(this.getApplicationContext()) == 0) {
            Intent i = new Intent(this, SafetyNetService.class);
            i.putExtra("fromLogging", true);
            this.startService(i);
        }

        this.prefs.edit().putString("T2Token", loginConfirmResponse.getT2Token()).commit();
        // Only the first message code is sent. Success opens after that call returns, and a
        // failure goes to onError.
        if (loginConfirmResponse.getMessages().getCodes() != null && loginConfirmResponse.getMessages().getCodes().size() > 0) {
            this.handleErrorCode((String) loginConfirmResponse.getMessages().getCodes().get(0));
        } else {
            this.openLoginSuccess();
        }

    }

    /**
     * A 422 with key login.login-error returns to pre-login with that code and key. Any other
     * error clears the token store first.
     */
    private void onRefreshError(ApiError error) {
        if (error.getCode() == 422 && error.getErrorKey().equals("login.login-error")) {
            this.openPreLogin(error.getCode(), error.getErrorKey());
        } else {
            this.tokenStore.clear();
            this.onError((Throwable) error);
        }

    }

    private void handleErrorCode(String responseCodeName) {
        this.getDataComponent().subscribe(this.tokenApi.sendResponseCode(this, this.sessionManager.getApiUrl(), responseCodeName), response -> this.onLoginTokenSent(response), error -> this.onError(error));
    }

    private void onLoginTokenSent(ResponseBody e) {
        this.openLoginSuccess();
    }

    private void onError(ApiError error) {
        this.hideLoading();
        this.onError((Throwable) error);
    }

    /**
     * Marks the app as activated before leaving, then clears the PIN fields.
     */
    private void openLoginSuccess() {
        this.activationState.setActivated(true);
        this.completeActivationFlow();
    }

    private void completeActivationFlow() {
        this.startActivity(LoginSuccessfulActivity.createIntent(this, 0, true, false));
        this.resetPinInputs();
    }

    private void handleHttpError(int errorCode, String errorName) {
        Intent intent = new Intent(this, ActivationUnsuccessfulActivity.class);
        intent.putExtra("ERROR_CODE_KEY", errorCode);
        intent.putExtra("ERROR_TEXT_CODE_KEY", errorName);
        this.startActivity(intent);
        this.resetPinInputs();
    }

    /**
     * Touches are blocked while the error shows. After 3500 ms they are allowed again and the flow
     * returns to pre-login with reason 1.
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
        this.inputPinKeyboard.enableInput();
    }

    private void disableKeyboardInput() {
        this.inputPinKeyboard.disableInput();
    }

    @Override
    public void onBackPressed() {
        this.showTwoButtonDialog(this.getString(R.string.all_information), this.getString(R.string.activation_back_message), (dialog, which) -> ActivationSetupPinActivity.this.onLogoutConfirmed(dialog, which), this.getString(R.string.all_yes).toUpperCase(), (String) null, this.getString(R.string.all_no).toUpperCase());
    }

    private void onLogoutConfirmed(DialogInterface dialog, int which) {
        this.openPreLogin(1, (String) null);
    }

    /**
     * Every exit from this screen clears the PIN buffers and fields after starting the next
     * activity.
     */
    private void openPreLogin(int reason, String description) {
        this.startActivity(PreLoginActivity.createIntent(this, reason, description, false));
        this.resetPinInputs();
    }

    private void resetPinInputs() {
        this.inputPinKeyboard.clearBuffers();
        this.inputPIN.setText("");
        this.repeatPIN.setText("");
        this.inputPIN.requestFocus();
    }

    /**
     * Any pause wipes both PINs, so returning to this screen means entering them again.
     */
    @Override
    public void onPause() {
        this.resetPinInputs();
        super.onPause();
    }

    // 16 is WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
    private void keepScreenOn() {
        this.getWindow().setFlags(16, 16);
    }

    private void allowScreenOff() {
        this.getWindow().clearFlags(16);
    }

    @Override
    protected int installCrashHandler() {
        // Supplies activation_setup_pin_activity as this screen's layout id.
        return R.layout.activation_setup_pin_activity;
    }
}
