/*
 * A Dagger Factory for BillerStore; INSTANCE is a shared factory with no state, and each get()
 * call builds a new BillerStore.
 */
package com.mobile.banking.thaipayments.data.dto.bill.biller;

import dagger.internal.Factory;

public final class BillerStoreFactory implements Factory<BillerStore> {
    private static final BillerStoreFactory INSTANCE = new BillerStoreFactory();

    @Override
    public BillerStore get() {
        return newBillerStore();
    }

    public BillerStore newBillerStore() {
        return new BillerStore();
    }

    public static BillerStoreFactory getInstance() {
        return INSTANCE;
    }
}
