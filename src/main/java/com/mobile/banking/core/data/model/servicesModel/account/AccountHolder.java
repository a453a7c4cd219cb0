/*
 * Keeps the last AccountBalance passed to setBalance in one injected singleton. After clear,
 * getBalance returns null until setBalance is called again.
 */
package com.mobile.banking.core.data.model.servicesModel.account;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * A class to cache current account information
 */
@Singleton
public class AccountHolder {
    private AccountBalance balance;

    @Inject
    public AccountHolder() {
    }

    public AccountBalance getBalance() {
        return balance;
    }

    public void setBalance(AccountBalance balance) {
        this.balance = balance;
    }

    public void clear() {
        this.balance = null;
    }
}
