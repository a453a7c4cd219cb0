/*
 * Unchecked exception that carries a message and a flag, read through isNoAccess(), which
 * observers check to choose how to react to a failed account lookup.
 */
package com.mobile.banking.core.ui.home.fragments.payments;

public class AccountAccessException extends RuntimeException {

    private boolean noAccess;

    public AccountAccessException(String text, boolean noAccess) {
        super(text);
        this.noAccess = noAccess;
    }

    public boolean isNoAccess() {
        return noAccess;
    }
}
