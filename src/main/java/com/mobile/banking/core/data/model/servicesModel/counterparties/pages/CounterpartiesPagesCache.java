/*
 * Holds one application-wide slot for a counterparties page response and is injected as a single
 * shared instance; clear empties that slot.
 */
package com.mobile.banking.core.data.model.servicesModel.counterparties.pages;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class CounterpartiesPagesCache {
    private CounterpartiesPagesResponse response;

    @Inject
    public CounterpartiesPagesCache() {
    }

    public void clear() {
        response = null;
    }
}
