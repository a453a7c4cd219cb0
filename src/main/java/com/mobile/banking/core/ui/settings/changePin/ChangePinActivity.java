/*
 * Runs a two-step PIN change against a server challenge. On every resume, a challenge is fetched
 * and stored in pinInputWatcher. The old PIN typed on firstKeyboard is signed with that challenge
 * off the main thread, and the Base64 signature is sent back. When that succeeds, the second step
 * shows two fields that share secondKeyboard's two buffers: new PIN and confirmation. The new PIN
 * is checked against the old one and the configured weak PINs; when both entries match,
 * securityEngine.refreshPairing gets the old and new PIN bytes and its result goes to the
 * confirmation screen. Every request failure passes through checkConnectivity.
 */
package com.mobile.banking.core.ui.settings.changePin;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import android.annotation.SuppressLint;
import android.util.Base64;
import android.view.View;
import android.widget.RelativeLayout;

import com.talronor.security.ecsl.SecurityClient;
import com.mobile.banking.core.R;
import com.mobile.banking.core.config.AppSettings;
import com.mobile.banking.core.data.errors.HttpException;
import com.mobile.banking.core.data.model.servicesModel.d.a.ChallengeRequest;
import com.mobile.banking.core.data.model.servicesModel.d.a.ChallengeResult;
import com.mobile.banking.core.data.model.servicesModel.d.b.SignatureRequest;
import com.mobile.banking.core.data.model.servicesModel.d.b.SignaturePlaceholder;
import com.mobile.banking.core.data.repository.LoanRepository;
import com.mobile.banking.core.ui.login.PreLoginErrorActivity;
import com.mobile.banking.core.util.base.BaseActivity;
import com.mobile.banking.core.util.base.ChallengeManager;
import com.mobile.banking.core.util.bus.EventBus;
import com.mobile.banking.core.util.bus.event.EmptyEvent;
import com.mobile.banking.core.util.secured.PinHashes;
import com.mobile.banking.core.util.secured.PinKeyboardEditText;
import com.mobile.banking.core.util.secured.SafetyKeyListener;
import com.mobile.banking.core.util.secured.SafetyKeyboard;

import java.util.Arrays;
import java.util.concurrent.Callable;

import javax.inject.Inject;

/**
 * PINs are six digits. That length is given to both keyboards in setup and is checked by every
 * is*Complete helper, so the two must change together.
 */
@SuppressLint("Registered")
public class ChangePinActivity extends BaseActivity {

    /**
     * Called with a ChallengeRequest in loadChangePinData and with a SignatureRequest in
     * submitNewPin. It returns a ChallengeResult and a SignaturePlaceholder respectively.
     */
    @Inject
    protected LoanRepository pinSession;

    RelativeLayout firstPinContainer, secondPinContainer, thirdPinContainer, successContainer;

    /**
     * firstPinField shows the old PIN. secondPinField and thirdPinField show the new PIN and its
     * confirmation, fed from buffer 1 and buffer 2 of secondKeyboard.
     */
    PinKeyboardEditText firstPinField, secondPinField, thirdPinField;
    SafetyKeyboard firstKeyboard, secondKeyboard;

    @Inject
    protected SecurityClient securityEngine;
    /**
     * Supplies the weak-PIN list used by isPinSecureEnough.
     */
    @Inject
    AppSettings pinChangeController;
    /**
     * Holds the challenge: it generates one for the request, keeps the server's answer, and hands
     * it out for signing. It is cleared after use or on abandon.
     */
    @Inject
    ChallengeManager pinInputWatcher;

    /**
     * Set only after a failed request. From then on, a full old-PIN buffer shows the next button
     * instead of submitting at once.
     */
    private boolean firstPinDone;
    /**
     * Set as soon as a confirmation is attempted, even one that fails to match. After that, full
     * buffers show the next button instead of confirming again automatically.
     */
    private boolean newPinDone;
    /**
     * Becomes true once the two new entries match. onPause then stops resetting the screen while
     * the confirmation activity starts.
     */
    private boolean pinChanged = false;

    @Override
    protected void initViews() {
        setupOldKeyboard();
        setupNewKeyboard();
        setupFocusListeners();
    }

    @Override
    protected void onResume() {
        loadChangePinData();
        super.onResume();
    }

    private void setupOldKeyboard() {
        firstKeyboard.setup(6, false, false);
        firstKeyboard.addListener(new SafetyKeyListener() {
            @Override
            public void onDigitAdded(char key, SafetyKeyboard.KeyboardBuffer buffer) {
                firstPinField.getSafetyKeyListener().onDigitAdded(key, buffer);
            }

            @Override
            public void onNextClicked() {
                submitOldPin();
            }

            @Override
            public void onBufferFull(SafetyKeyboard.KeyboardBuffer buffer) {
                if (buffer.equals(firstKeyboard.getKeyboardBuffer1())) {
                    // A full old PIN is submitted automatically only the first time. After a
                    // failure, the user must press next.
                    if (isOldPinComplete() && !firstPinDone) {
                        submitOldPin();
                    } else if (isOldPinComplete() && firstPinDone) {
                        lockOldKeyboard();
                    }
                }
            }

            @Override
            public void onDigitRemoved(SafetyKeyboard.KeyboardBuffer buffer) {
                firstPinField.getSafetyKeyListener().onDigitRemoved(buffer);
                // Any deletion hides the next button again.
                unlockOldKeyboard();
            }
        });
    }

    private void setupNewKeyboard() {
        secondKeyboard.setup(6, false, false);
        secondKeyboard.addListener(new SafetyKeyListener() {
            @Override
            public void onDigitAdded(char key, SafetyKeyboard.KeyboardBuffer buffer) {
                // Keystrokes are routed to whichever buffer has focus. The focus listeners switch
                // the buffer.
                if (buffer.equals(secondKeyboard.getKeyboardBuffer1())) {
                    secondPinField.getSafetyKeyListener().onDigitAdded(key, buffer);
                } else if (buffer.equals(secondKeyboard.getKeyboardBuffer2())) {
                    thirdPinField.getSafetyKeyListener().onDigitAdded(key, buffer);
                }
            }

            @Override
            public void onNextClicked() {
                confirmNewPin();
            }

            @Override
            public void onBufferFull(SafetyKeyboard.KeyboardBuffer buffer) {
                if (buffer.equals(secondKeyboard.getKeyboardBuffer1())) {
                    // Example: six digits in the new-PIN field with the confirmation still empty
                    // runs validateNewPin. If that rejects the PIN, the fields are cleared, so the
                    // length check below fails and focus stays on the new-PIN field. If it passes,
                    // focus moves on to the confirmation field.
                    if (isSecondPinComplete() && !isThirdPinComplete()) {
                        validateNewPin();
                    } else if (areNewPinsComplete() && !newPinDone) {
                        confirmNewPin();
                    } else if (areNewPinsComplete() && newPinDone) {
                        lockNewKeyboard();
                    }
                    if (secondPinField.length() == 6) {
                        thirdPinField.requestFocus();
                    }
                } else if (buffer.equals(secondKeyboard.getKeyboardBuffer2())) {
                    // Also covers a user who fills the confirmation field first: that field is
                    // validated alone before the pair is compared.
                    if (isThirdPinComplete() && !isSecondPinComplete()) {
                        validateNewPin();
                    } else if (areNewPinsComplete()) {
                        if (newPinDone) {
                            lockNewKeyboard();
                        } else {
                            confirmNewPin();
                        }
                    }
                }
            }

            @Override
            public void onDigitRemoved(SafetyKeyboard.KeyboardBuffer buffer) {
                if (buffer.equals(secondKeyboard.getKeyboardBuffer1())) {
                    secondPinField.getSafetyKeyListener().onDigitRemoved(buffer);
                } else if (buffer.equals(secondKeyboard.getKeyboardBuffer2())) {
                    thirdPinField.getSafetyKeyListener().onDigitRemoved(buffer);
                }
                unlockNewKeyboard();
            }
        });
    }

    private void setupFocusListeners() {
        firstPinField.setOnFocusChangeListener(this::onFirstFieldFocusChanged);
        secondPinField.setOnFocusChangeListener(this::onSecondFieldFocusChanged);
        thirdPinField.setOnFocusChangeListener(this::onThirdFieldFocusChanged);
    }

    private void onFirstFieldFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            firstKeyboard.setBuffer(firstKeyboard.getKeyboardBuffer1());
        }
    }

    private void onSecondFieldFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            secondKeyboard.setBuffer(secondKeyboard.getKeyboardBuffer1());
        }
    }

    private void onThirdFieldFocusChanged(View view, boolean hasFocus) {
        // Besides switching the keyboard to buffer 2, focusing the confirmation field with both
        // entries already full starts the comparison. This runs only if it has not been attempted
        // yet.
        if (hasFocus) {
            secondKeyboard.setBuffer(secondKeyboard.getKeyboardBuffer2());
            if (areNewPinsComplete() && !newPinDone) {
                confirmNewPin();
            }
        }
    }

    // Switches between the old-PIN step and the new-PIN step.
    private void setPinStepVisibility(boolean setSecondStep) {
        secondKeyboard.setVisibility(setSecondStep ? View.VISIBLE : View.GONE);
        firstKeyboard.setVisibility(setSecondStep ? View.GONE : View.VISIBLE);
        secondPinContainer.setVisibility(setSecondStep ? View.VISIBLE : View.GONE);
        thirdPinContainer.setVisibility(setSecondStep ? View.VISIBLE : View.GONE);
        firstPinContainer.setVisibility(setSecondStep ? View.GONE : View.VISIBLE);
    }

    private void confirmNewPin() {
        // Set before the comparison, so a mismatch also blocks the automatic retry from the buffer
        // and focus handlers.
        newPinDone = true;

        if (!doNewPinsMatch()) {
            showErrorSnackbar(getString(R.string.change_pin_different_error));
            resetNewPinFieldsAndFocus();
            return;
        }

        pinChanged = true;
        hidePinInputs();

        // Passes the old PIN and the new PIN as bytes; whichever boolean comes back is shown on
        // the confirmation screen.
        boolean success = securityEngine.refreshPairing(firstKeyboard.getInputtedText().getBytes(), secondKeyboard.getInputtedText().getBytes());
        navigateToConfirmation(success);
    }

    private void validateNewPin() {
        // Each rejection clears both new entries and refocuses the first one. Passing only makes
        // successContainer visible and sends nothing to the server.
        if (isNewPinSameAsOld()) {
            showErrorSnackbar(getString(R.string.change_pin_new_and_old_the_same_error));
            resetNewPinFieldsAndFocus();
        } else if (!isPinSecureEnough()) {
            showErrorSnackbar(getString(R.string.change_pin_security_level_error));
            resetNewPinFieldsAndFocus();
        } else {
            successContainer.setVisibility(View.VISIBLE);
        }
    }

    private void hidePinInputs() {
        firstKeyboard.setVisibility(View.GONE);
        secondKeyboard.setVisibility(View.GONE);
        firstPinContainer.setVisibility(View.GONE);
        secondPinContainer.setVisibility(View.GONE);
    }

    private void resetNewPinFieldsAndFocus() {
        clearNewPinFields();
        secondPinField.requestFocus();
    }

    private boolean isOldPinComplete() {
        return firstPinField.length() == 6;
    }

    private boolean areNewPinsComplete() {
        return secondPinField.length() == 6 && thirdPinField.length() == 6;
    }

    private boolean isSecondPinComplete() {
        return secondPinField.length() == 6;
    }

    private boolean isThirdPinComplete() {
        return thirdPinField.length() == 6;
    }

    private boolean doNewPinsMatch() {
        return Arrays.equals(secondKeyboard.toBytes(secondKeyboard.getKeyboardBuffer1()), secondKeyboard.toBytes(secondKeyboard.getKeyboardBuffer2()));
    }

    private boolean isNewPinSameAsOld() {
        // Compares the old PIN with each new buffer separately, so a repeat in either field is
        // rejected.
        return Arrays.equals(firstKeyboard.toBytes(firstKeyboard.getKeyboardBuffer1()), secondKeyboard.toBytes(secondKeyboard.getKeyboardBuffer1())) || Arrays.equals(firstKeyboard.toBytes(firstKeyboard.getKeyboardBuffer1()), secondKeyboard.toBytes(secondKeyboard.getKeyboardBuffer2()));
    }

    private void clearOldPinFields() {
        firstKeyboard.reset();
        firstPinField.setText("");
    }

    private void clearNewPinFields() {
        secondKeyboard.reset();
        secondPinField.setText("");
        thirdPinField.setText("");
    }

    private void lockOldKeyboard() {
        firstKeyboard.showNextButton();
    }

    private void unlockOldKeyboard() {
        firstKeyboard.hideNextButton();
    }

    private void lockNewKeyboard() {
        secondKeyboard.showNextButton();
    }

    private void unlockNewKeyboard() {
        secondKeyboard.hideNextButton();
    }

    private void navigateToConfirmation(boolean success) {
        // The fields are cleared after starting the next screen, and then this activity finishes.
        startActivity(ChangePinConfirmationActivity_.createIntent(this, success));
        clearOldPinFields();
        clearNewPinFields();
        finish();
    }

    @Override
    public void onBackPressed() {
        clearOldPinFields();
        clearNewPinFields();
        finish();
    }

    void resetAndFinish() {
        clearOldPinFields();
        clearNewPinFields();
        finish();
    }

    private void loadChangePinData() {
        showLoading();

        String deviceId = application.getHashedDeviceId();
        String challenge = pinInputWatcher.generateChallenge();

        // A missing T1Token is sent as an empty string.
        String t1Token = application.getSecurePreferences().getString("T1Token", "");
        ChallengeRequest challengeRequest = new ChallengeRequest(challenge, deviceId, t1Token);

        getDataComponent().subscribe(
                pinSession.fetchLoanHistory(application.getSessionRepository(), challengeRequest),
                this::onChallengeReceived,
                this::checkConnectivity
        );
    }

    private void onChallengeReceived(ChallengeResult result) {
        hideLoading();
        // Stores the server's challenge; submitOldPin later reads it back through
        // getVerifiedChallenge.
        pinInputWatcher.setChallenge(result.getChallenge());
    }

    // Signs the old PIN against the server challenge off the main thread.
    private void submitOldPin() {
        showLoading();

        // Both values are read on the main thread before the switch to the io scheduler, so later
        // edits to the keyboard do not affect this signature.
        byte[] challenge = pinInputWatcher.getVerifiedChallenge();
        byte[] oldPin = firstKeyboard.getInputtedText().getBytes();

        getDataComponent().add(
                Observable.fromCallable((Callable<byte[]>) () -> encryptPin(oldPin, challenge))
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(signature -> {
                            submitNewPin(signature);
                        }, throwable -> {
                            hideLoading();
                        })
        );
    }

    private byte[] encryptPin(byte[] oldPin, byte[] challenge) throws Exception {
        return securityEngine.sign(oldPin, challenge);
    }

    private void submitNewPin(byte[] signature) {
        // NO_WRAP keeps the Base64 text on one line with no trailing newline.
        String encodedSignature = new String(Base64.encode(signature, Base64.NO_WRAP));
        SignatureRequest data = new SignatureRequest(
                encodedSignature,
                application.getHashedDeviceId(),
                application.getSecurePreferences().getString("T1Token", "")
        );

        getDataComponent().subscribe(
                pinSession.fetchLoanHistory(application.getSessionRepository(), data),
                this::onSignatureSuccess,
                this::checkConnectivity
        );
    }

    private void onSignatureSuccess(SignaturePlaceholder placeholder) {
        // The challenge is used once: it is cleared here and the screen moves to the new-PIN step.
        pinInputWatcher.clearChallenge();
        setPinStepVisibility(true);
        hideLoading();
    }

    // Checks connectivity before deciding how to report a failed request.
    @SuppressLint("CheckResult")
    private void checkConnectivity(final HttpException error) {
        // Set before the connectivity result arrives, and the old PIN is cleared right away. Every
        // failed request therefore ends the automatic submit and empties the old field, whatever
        // the cause.
        firstPinDone = true;
        com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork.checkInternetConnectivity()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((Consumer<Boolean>) connected -> {
                    onConnectivityChecked(error, connected);
                });
        clearOldPinFields();
    }

    private void onConnectivityChecked(HttpException error, Boolean connected) throws Exception {
        hideLoading();
        if (!connected) {
            pinInputWatcher.clearChallenge();
            // With no connection, the challenge is dropped and the pre-login error screen opens.
            navigateToPreLoginError(PreLoginErrorActivity.ErrorType.NO_INTERNET_CONNECTION, 1);
        } else if (error.getCode() == 422 && error.getErrorMessage().equals("activations.change-pin-error")) {
            showErrorSnackbar(getString(R.string.change_pin_incorrect_error));
        } else {
            pinInputWatcher.clearChallenge();
            // This server answer posts an EmptyEvent on the app bus and closes the screen. Any
            // other failure goes to the base onError.
            if (error.getCode() == 422 && error.getErrorMessage().equals("security.safetynet-missing")) {
                EventBus.getInstance().post(new EmptyEvent());
                finish();
            } else {
                onError((Throwable) error);
            }
        }
    }

    // Rejects a new PIN that matches one of the configured weak PINs.
    private boolean isPinSecureEnough() {
        // Compares the raw buffer bytes with the output of PinHashes.hashesFor, so toBytes must
        // produce the same form for a weak PIN to be caught. With an empty list, every PIN passes.
        for (byte[] weakPinHash : PinHashes.hashesFor(pinChangeController.getWeakPins())) {
            if (Arrays.equals(secondKeyboard.toBytes(secondKeyboard.getKeyboardBuffer1()), weakPinHash) ||
                    Arrays.equals(secondKeyboard.toBytes(secondKeyboard.getKeyboardBuffer2()), weakPinHash)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onPause() {
        // Leaving before a successful match resets to the old-PIN step and drops the challenge.
        // onResume then fetches a new challenge and the flow starts over.
        if (!pinChanged) {
            clearOldPinFields();
            clearNewPinFields();
            setPinStepVisibility(false);
            pinInputWatcher.clearChallenge();
        }
        super.onPause();
    }
}
