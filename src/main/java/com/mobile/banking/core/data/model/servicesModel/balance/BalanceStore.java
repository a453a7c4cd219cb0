/*
 * Keeps the latest AccountBalance and CurrencyBalances in memory in one injected instance, so code
 * that sets them and code that reads them see the same values.
 */
package com.mobile.banking.core.data.model.servicesModel.balance;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class BalanceStore {

    /**
     * Null until the matching setter runs, so getters return null before then.
     */
    private AccountBalance accountBalance;
    private CurrencyBalances currencyBalances;

    @Inject
    public BalanceStore() {}

    public AccountBalance getAccountBalance() {
        return accountBalance;
    }
    public CurrencyBalances getCurrencyBalances() {
        return currencyBalances;
    }

    public void setAccountBalance(AccountBalance accountBalance) {
        this.accountBalance = accountBalance;
    }
    public void setCurrencyBalances(CurrencyBalances currencyBalances) {
        this.currencyBalances = currencyBalances;
    }
}
