/*
 * Checked exception for a failed login, carrying only a message.
 */
package com.mobile.banking.core.ui.login;

public final class LoginFailureException extends Exception {
    public LoginFailureException(String message) {
        super(message);
    }
}
