/*
 * Dagger Factory that builds CounterpartyDetailsCache objects; getInstance returns the one shared
 * factory instance.
 */
package com.mobile.banking.core.data.model.servicesModel.counterparties.domestic;

import dagger.internal.Factory;

public final class CounterpartyDetailsCacheFactory implements Factory {

    private static final CounterpartyDetailsCacheFactory INSTANCE = new CounterpartyDetailsCacheFactory();

    @Override
    public Object get() {
        // Each get call constructs a new cache, so this factory itself never reuses an instance.
        return createCache();
    }

    public CounterpartyDetailsCache createCache() {
        return new CounterpartyDetailsCache();
    }

    public static CounterpartyDetailsCacheFactory getInstance(){
        return INSTANCE;
    }
}
