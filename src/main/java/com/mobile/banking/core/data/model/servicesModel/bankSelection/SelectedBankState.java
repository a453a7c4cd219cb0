/*
 * Shared holder for the chosen bank id and the bank list it came from; select sets both together
 * and clear resets both to null.
 */
package com.mobile.banking.core.data.model.servicesModel.bankSelection;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SelectedBankState {

    private String bankId;

    private BankList bankList;

    @Inject
    public SelectedBankState() {
    }

    /**
     * Null until select runs, and null again after clear.
     */
    public String getBankId() {
        return bankId;
    }

    public BankList getBankList() {
        return bankList;
    }

    public void select(final BankList bankList, final String bankId) {
        this.bankList = bankList;
        this.bankId = bankId;
    }

    public void clear() {
        this.bankList = null;
        this.bankId = null;
    }
}
