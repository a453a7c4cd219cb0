/*
 * Device warning screen for a blocked or deactivated device. createIntent starts it in a fresh
 * task with a flag that chooses blocked or deactivated wording and an optional server error code.
 * On setup it reads those extras and picks the two message lines. If a session is active, it asks
 * for the session status and logs out whether that call succeeds or fails. The done button and
 * back press both finish the screen and remove its task.
 */
package com.mobile.banking.core.ui.login;

import android.content.Context;
import android.content.Intent;

import com.mobile.banking.core.R;
import com.mobile.banking.core.data.model.servicesModel.session.placeholder.SessionPlaceholder;
import com.mobile.banking.core.data.cookies.SessionCookieManager;
import com.mobile.banking.core.data.errors.HttpException;

import javax.inject.Inject;

public class DeviceBlockedActivity extends DeviceWarningActivity {
    private String errorCode;
    private Boolean deviceBlocked;

    @Inject
    SessionCookieManager sessionCookieManager;

    public static Intent createIntent(Context context, boolean communication, String errorCode) {
        Intent intent = new Intent(context, DeviceBlockedActivity.class);
        // NEW_TASK with CLEAR_TASK makes this screen the only activity in its task, so nothing
        // from the earlier flow stays under it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("DEVICE_BLOCKED_KEY", communication);
        intent.putExtra("ERROR_CODE_KEY", errorCode);
        return intent;
    }


    @Override
    protected void setupMessage() {
        readExtras();
        showMessage();
        checkSession();
    }

    private void readExtras() {
        errorCode = getIntent().getStringExtra("ERROR_CODE_KEY");
        // A missing flag defaults to true, so the blocked wording is shown when the extra is
        // absent.
        deviceBlocked = getIntent().getBooleanExtra("DEVICE_BLOCKED_KEY", true);
    }

    private void showMessage() {
        if (deviceBlocked) {
            showBlockedMessage();
            return;
        }
        showMessage(getString(R.string.device_deactivate_error_first), getString(R.string.device_deactivate_error_second));
    }

    private void showBlockedMessage() {
        // Checked first because switching on a null String throws; a null code gets the generic
        // device-blocked text.
        if (errorCode != null) {
            switch (errorCode) {
                case "context.channel-blocked":
                    showMessage(getString(R.string.channel_blocked_error_1), getString(R.string.channel_blocked_error_2));
                    break;
                case "security.device-blocked":
                    showMessage(getString(R.string.application_blocked_error_1), getString(R.string.application_blocked_error_2));
                    break;
                // The context.device-blocked code and any unknown code share the generic
                // device-blocked text.
                case "context.device-blocked":
                default:
                    showMessage(getString(R.string.device_blocked_error_first), getString(R.string.device_blocked_error_second));
                    break;
            }
        } else {
            showMessage(getString(R.string.device_blocked_error_first), getString(R.string.device_blocked_error_second));
        }
    }

    private void showMessage(String firstLine, String secondLine) {
        messageFirstLine.setText(firstLine);
        messageSecondLine.setText(secondLine);
    }

    private void checkSession() {
        // Only an enabled session is queried; otherwise no logout work is done.
        if (sessionState.isEnabled()) {
            getDataComponent().subscribe(networkHelper.getStatus(application.getSessionRepository()), response -> {
                onSessionResult(response);
            }, throwable -> {
                onSessionError(throwable);
            });
        }
    }

    private void onSessionResult(SessionPlaceholder response) {
        logout();
    }

    private void onSessionError(HttpException e) {
        logout();
    }

    /**
     * Turns off the session flag, re-creates the data source and drops every cookie except the
     * language one.
     */
    private void logout() {
        sessionState.setEnabled(false);
        application.initDataSource();
        sessionCookieManager.clearCookiesExceptLang();
    }

    @Override
    protected void onActionDone() {
        finishScreen();
    }
}
