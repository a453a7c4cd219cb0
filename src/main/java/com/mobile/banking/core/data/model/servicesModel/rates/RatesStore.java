/*
 * Keeps the last ExchangeRatesDay in memory for injecting code; getRates returns null until
 * setRates runs and again after clear.
 */
package com.mobile.banking.core.data.model.servicesModel.rates;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class RatesStore {
    private ExchangeRatesDay rates;

    @Inject
    public RatesStore() {
    }

    public ExchangeRatesDay getRates() {
        return rates;
    }

    public void setRates(ExchangeRatesDay rates) {
        this.rates = rates;
    }

    public void clear() {
        this.rates = null;
    }
}
