/*
 * Dagger factory for CounterpartyStore. create() always returns the one shared factory, but each
 * get() call builds a new CounterpartyStore, because this class does not cache the store itself.
 */
package com.mobile.banking.thaipayments.data.dto.order;

import dagger.internal.Factory;

@SuppressWarnings("all")
public final class CounterpartyStoreFactory implements Factory<CounterpartyStore> {
    private static final CounterpartyStoreFactory INSTANCE = new CounterpartyStoreFactory();

    @Override
    public CounterpartyStore get() {
        return createInstance();
    }

    public CounterpartyStore createInstance() {
        return new CounterpartyStore();
    }

    public static CounterpartyStoreFactory create() {
        return INSTANCE;
    }
}
