/*
 * Supplies CounterpartyItemMapper instances to Dagger. create() returns the one static factory,
 * and get() builds a new mapper on every call through newInstance().
 */
package com.mobile.banking.core.ui.counterparty.fragment.items;

import dagger.internal.Factory;

/**
 * A {@link Factory} for {@link CounterpartyItemMapper}.
 */

public final class CounterpartyItemMapper_Factory implements Factory {
    private static final CounterpartyItemMapper_Factory INSTANCE = new CounterpartyItemMapper_Factory();

    @Override
    public Object get() {
        return newInstance();
    }

    public CounterpartyItemMapper newInstance() {
        return new CounterpartyItemMapper();
    }

    public static CounterpartyItemMapper_Factory create() {
        return INSTANCE;
    }
}
