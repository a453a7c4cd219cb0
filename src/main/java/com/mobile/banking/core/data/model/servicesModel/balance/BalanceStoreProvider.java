/*
 * Factory that makes BalanceStore objects: get() delegates to createBalanceStore, which builds a
 * new store on every call, while getInstance returns the one shared provider.
 */
package com.mobile.banking.core.data.model.servicesModel.balance;

import dagger.internal.Factory;

public final class BalanceStoreProvider implements Factory {
    private static final BalanceStoreProvider instance = new BalanceStoreProvider();

    @Override
    public Object get() {
        return createBalanceStore();
    }

    public BalanceStore createBalanceStore() {
        return new BalanceStore();
    }

    public static BalanceStoreProvider getInstance() {
        return instance;
    }
}
