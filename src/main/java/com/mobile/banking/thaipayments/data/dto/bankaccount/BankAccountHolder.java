/*
 * Keeps one BankAccount in memory for the injection scope, so code sharing this singleton sees
 * whatever was last set until clearBankAccount resets it to null.
 */
package com.mobile.banking.thaipayments.data.dto.bankaccount;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class BankAccountHolder {
    private BankAccount bankAccount;

    @Inject
    public BankAccountHolder() {
    }

    public BankAccount getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(BankAccount bankAccount) {
        this.bankAccount = bankAccount;
    }
    public void clearBankAccount() {
        bankAccount = null;
    }
}
