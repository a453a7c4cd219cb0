package com.mobile.banking.core.ui.activation;

import android.content.Intent;

import com.mobile.banking.core.R;
import com.mobile.banking.core.ui.login.DeviceWarningActivity;
import com.mobile.banking.core.ui.prelogin.PreLoginActivity;

/**
 * Shown when the bank refuses the activation request (ActivationSetupPinActivity passes the HTTP
 * code in ERROR_CODE_KEY and the error key in ERROR_TEXT_CODE_KEY). Done starts over from
 * pre-login, dropping the activation screens.
 */
public class ActivationUnsuccessfulActivity extends DeviceWarningActivity {

    @Override
    protected void setupMessage() {
        int errorCode = getIntent().getIntExtra("ERROR_CODE_KEY", 0);
        String errorTextCode = getIntent().getStringExtra("ERROR_TEXT_CODE_KEY");
        messageFirstLine.setText(getString(R.string.activation_error_header_2));
        messageSecondLine.setText(getString(R.string.activation_unsuccessful_error, errorCode, errorTextCode != null ? errorTextCode : ""));
    }

    @Override
    protected void onActionDone() {
        Intent intent = new Intent(this, PreLoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
