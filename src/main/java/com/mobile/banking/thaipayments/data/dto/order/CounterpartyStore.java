/*
 * Keeps a single Counterparty in memory. Because the class is @Singleton, all injection points
 * share one value. getCounterparty returns null until setCounterparty runs and again after clear.
 */
package com.mobile.banking.thaipayments.data.dto.order;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Store for the current counterparty
 */
@Singleton
public class CounterpartyStore {

    private Counterparty counterparty;

    @Inject
    public CounterpartyStore() {
    }

    public Counterparty getCounterparty() {
        return counterparty;
    }

    public void setCounterparty(Counterparty counterparty) {
        this.counterparty = counterparty;
    }

    public void clear() {
        counterparty = null;
    }

}
