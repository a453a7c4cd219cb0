package com.mobile.banking.core.config;

import android.app.Activity;

import com.mobile.banking.core.data.errors.HttpException;

/**
 * Lets a configuration take over a login error before the login screen handles it.
 */
public class ErrorHandlingConfiguration {

    /**
     * Returns true when the error has been handled here; the login screen then closes. This one
     * handles none, so the login screen shows every error itself.
     */
    public boolean handleError(Activity activity, HttpException error) {
        return false;
    }
}
