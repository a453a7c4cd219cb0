/*
 * Dagger factory for AccountOperationsStore. create returns one shared factory object, while get
 * and newInstance each build a new store through its empty constructor.
 */
package com.mobile.banking.core.data.model.servicesModel.accounts.operations.pages.post;

import dagger.internal.Factory;

public final class AccountOperationsStoreFactory implements Factory<AccountOperationsStore> {
    private static final AccountOperationsStoreFactory INSTANCE = new AccountOperationsStoreFactory();

    @Override
    public AccountOperationsStore get() {
        return newInstance();
    }

    public AccountOperationsStore newInstance() {
        return new AccountOperationsStore();
    }

    public static AccountOperationsStoreFactory create() {
        return INSTANCE;
    }
}
