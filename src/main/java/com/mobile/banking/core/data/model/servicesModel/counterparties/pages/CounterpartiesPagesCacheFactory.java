/*
 * Supplies CounterpartiesPagesCache instances for dependency injection: create returns one shared
 * factory, and each get or newInstance call builds a new, empty cache.
 */
package com.mobile.banking.core.data.model.servicesModel.counterparties.pages;

public final class CounterpartiesPagesCacheFactory implements dagger.a.c_2 {
    private static final CounterpartiesPagesCacheFactory INSTANCE = new CounterpartiesPagesCacheFactory();

    public Object get() {
        return newInstance();
    }

    public CounterpartiesPagesCache newInstance() {
        return new CounterpartiesPagesCache();
    }

    public static CounterpartiesPagesCacheFactory create() {
        return INSTANCE;
    }
}
