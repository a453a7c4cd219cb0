/*
 * Singleton-scoped holder for the last CounterpartyResponse: setResponse replaces it,
 * clearResponse drops it, and getResponse returns null before any set or after a clear.
 */
package com.mobile.banking.core.data.model.servicesModel.payments.counterparties;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class CounterpartyStore {

    private CounterpartyResponse response;

    @Inject
    public CounterpartyStore() {
    }

    public CounterpartyResponse getResponse() {
        return response;
    }

    public void setResponse(CounterpartyResponse response) {
        this.response = response;
    }

    public void clearResponse() {
        response = null;
    }
}
