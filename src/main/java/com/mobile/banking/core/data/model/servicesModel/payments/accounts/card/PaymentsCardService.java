/*
 * Singleton-scoped holder of the last AccountsResponse; getAccounts returns null before
 * setAccounts is called and again after clearAccounts.
 */
package com.mobile.banking.core.data.model.servicesModel.payments.accounts.card;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PaymentsCardService {

    private AccountsResponse accounts;

    @Inject
    public PaymentsCardService() {
    }

    public AccountsResponse getAccounts() {
        return accounts;
    }

    public void setAccounts(AccountsResponse accounts) {
        this.accounts = accounts;
    }

    public void clearAccounts() {
        accounts = null;
    }
}
