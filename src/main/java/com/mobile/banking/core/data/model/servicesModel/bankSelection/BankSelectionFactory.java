/*
 * Dagger factory for SelectedBankState: one shared factory instance, whose get and create both
 * build a new state object on every call.
 */
package com.mobile.banking.core.data.model.servicesModel.bankSelection;

import dagger.internal.Factory;

public final class BankSelectionFactory implements Factory<SelectedBankState> {
    private static final BankSelectionFactory INSTANCE = new BankSelectionFactory();

    @Override
    public SelectedBankState get() {
        return create();
    }

    public SelectedBankState create() {
        return new SelectedBankState();
    }

    public static BankSelectionFactory getInstance() {
        return INSTANCE;
    }
}
