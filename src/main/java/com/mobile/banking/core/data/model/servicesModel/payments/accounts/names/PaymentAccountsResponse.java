/*
 * Singleton-scoped holder for the last AccountNamesResponse: setAccountNames replaces it,
 * clearAccountNames drops it, and getAccountNames returns null when nothing is held.
 */
package com.mobile.banking.core.data.model.servicesModel.payments.accounts.names;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PaymentAccountsResponse {

    private AccountNamesResponse accountNames;

    @Inject
    public PaymentAccountsResponse() {
    }

    public AccountNamesResponse getAccountNames() {
        return accountNames;
    }

    public void setAccountNames(AccountNamesResponse accountNames) {
        this.accountNames = accountNames;
    }

    public void clearAccountNames() {
        accountNames = null;
    }
}
