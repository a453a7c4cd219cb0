/*
 * Lets the user type an activation code or open a camera scanner, then sends the code to
 * ActivationSetupPinActivity along with the DIV_CODE extra this activity received. Typed input is
 * filtered and capped at 32 characters. At exactly 32, activationService verifies it
 * asynchronously: success enables buttonNext, and failure shows an error and clears the field. The
 * scanner answers through onActivityResult, where result code 2 sends the scanned code straight
 * on. Pressing back asks for confirmation before restarting PreLoginActivity in a fresh task.
 */
package com.mobile.banking.core.ui.activation;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.Editable;
import android.text.InputFilter;
import android.widget.Button;
import android.widget.EditText;

import androidx.core.app.ActivityCompat;

import kotlin.Unit;

import butterknife.BindView;
import butterknife.OnClick;

import com.mobile.banking.core.R;
import com.mobile.banking.core.ui.prelogin.PreLoginActivity;
import com.mobile.banking.core.util.BarcodeVerifier;
import com.mobile.banking.core.util.base.ButterKnifeBaseActivity;
import com.mobile.banking.core.util.text.Base64CharFilter;
import com.mobile.banking.core.util.text.UnsupportedCharFilter;
import com.mobile.banking.core.util.components.AppSettings;
import com.mobile.banking.core.util.e.SimpleTextWatcher;
import com.mobile.banking.core.util.views.ClickGuard;

import javax.inject.Inject;

@SuppressLint("Registered")
public class ActivationQrManualActivity extends ButterKnifeBaseActivity {

    /**
     * Request code handed to startActivityForResult; onActivityResult checks only the result code,
     * never this value.
     */
    private static final int REQUEST_QR_CODE = 49374;

    @Inject
    BarcodeVerifier activationService;

    @BindView(R.id.inputQrCode)
    EditText inputQrCode;

    @BindView(R.id.buttonNext)
    Button buttonNext;

    @Override
    protected void initViews() {
        setTranslucentStatusBar();
        // A stored flag under this key opens the scanner once at start-up; it is reset before
        // launching, so later initViews calls skip it until it is set again.
        if (AppSettings.loadBoolean(this, "gxAlkjHV", false)) {
            AppSettings.saveBoolean(this, "gxAlkjHV", false);
            crashConfig();
        }
        addOverlayView();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activation_qr_manual_activity;
    }

    @OnClick
    void onButtonOpenQrScannerClick() {
        final int granted = androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        // A camera prompt dialog appears only when permission is denied and the system reports no
        // rationale is due; in every other case, including denied with a rationale due, the
        // scanner is started.
        if (granted == PackageManager.PERMISSION_DENIED) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                showDialog(getString(R.string.permission_camera), getString(R.string.permission_camera_information), (dialog, which) -> dismissDialog(dialog, which));
            } else {
                crashConfig();
            }
        } else {
            crashConfig();
        }
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Starts ActivationQrScanActivity for a result, with beep off and orientation locked; its
     * answer comes back in onActivityResult.
     */
    void crashConfig() {
        Intent i = new Intent(this, ActivationQrScanActivity.class);
        i.putExtra("BEEP_ENABLED", false);
        i.putExtra("SCAN_ORIENTATION_LOCKED", true);
        startActivityForResult(i, REQUEST_QR_CODE);
    }

    @OnClick
    void goToNextStep() {
        // Returns without navigating while ClickGuard reports a blocked click.
        if (ClickGuard.isBlocked()) return;
        handleErrorCode(inputQrCode.getText().toString());
        // Clearing fires the text watcher with length 0, which disables buttonNext again.
        inputQrCode.setText("");
    }

    private void handleErrorCode(final String qrCode) {
        Intent i = new Intent(this, ActivationSetupPinActivity.class);
        // The DIV_CODE extra is passed through unchanged and is null if this activity was started
        // without it.
        i.putExtra("DIV_CODE", getIntent().getStringExtra("DIV_CODE"));
        i.putExtra("QR_CODE", qrCode);
        startActivity(i);
    }

    private void addOverlayView() {
        inputQrCode.requestFocus();
        // Filters run in array order, so characters are screened before the 32-character length
        // cap is applied.
        InputFilter[] filterArray = new InputFilter[3];
        filterArray[0] = new UnsupportedCharFilter();
        filterArray[1] = new Base64CharFilter();
        filterArray[2] = new InputFilter.LengthFilter(32);
        inputQrCode.setFilters(filterArray);
        inputQrCode.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // verify the code once it reaches its full length
                if (s.length() == 32) {
                    // Both callbacks return kotlin Unit because verifyBarcode takes Kotlin
                    // function types.
                    activationService.verifyBarcode(String.valueOf(s),
                            result -> verifiedCode(ActivationQrManualActivity.this, result),
                            () -> verificationFailed(ActivationQrManualActivity.this))
                    ;

                } else {
                    // Any shorter text, including the empty text after a clear, keeps buttonNext
                    // disabled until a full code is verified again.
                    buttonNext.setEnabled(false);
                }
            }

            private Unit verifiedCode(ActivationQrManualActivity activity, String result) {
                return activity.handleLoginError(result);
            }

            private Unit verificationFailed(ActivationQrManualActivity activity) {
                return activity.onSingleTypeAvailable();
            }
        });
    }

    private Unit onSingleTypeAvailable() {
        showErrorSnackbar(getString(R.string.activation_step3_qr_code_error));
        // Clearing re-triggers the watcher with length 0, so buttonNext stays disabled after a
        // failed check.
        inputQrCode.setText("");
        return Unit.INSTANCE;
    }

    private Unit handleLoginError(String result) {
        // The verified result string is not stored; buttonNext later sends whatever text the field
        // holds at click time.
        buttonNext.setEnabled(true);
        return Unit.INSTANCE;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 2 sends the scanner's QR_CODE extra straight to the PIN step, without the
        // 32-character check; any other result refocuses and clears the manual field.
        if (resultCode == 2) {
            handleErrorCode(data.getStringExtra("QR_CODE"));
        } else {
            //make edit text focused to show keyboard immediately
            inputQrCode.requestFocus();
            inputQrCode.setText("");
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Only the yes button gets a listener; the no button is given null.
        showTwoButtonDialog(getString(R.string.all_information), getString(R.string.activation_back_message),
                (dialog, which) -> onLogoutConfirmed(dialog, which), getString(R.string.all_yes).toUpperCase(), null,
                getString(R.string.all_no).toUpperCase());
    }

    private void onLogoutConfirmed(DialogInterface dialog, int which) {
        Intent intent = new Intent(this, PreLoginActivity.class);
        // NEW_TASK together with CLEAR_TASK empties the current task, so back cannot return to the
        // activation screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
