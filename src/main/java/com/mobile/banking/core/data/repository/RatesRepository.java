/*
 * Supplies exchange rates from a RatesStore cache and a MobileApi network call. fetchPayment reads
 * the stored rates immediately. It builds a network Single that writes each fetched result back
 * into the store before emitting it, and ResultOrFallback.valueOrFallback chooses between the two
 * sources.
 */
package com.mobile.banking.core.data.repository;

import io.reactivex.functions.Function;
import io.reactivex.Single;

import com.mobile.banking.core.data.model.servicesModel.rates.ExchangeRatesDay;
import com.mobile.banking.core.data.model.servicesModel.rates.RatesStore;
import com.mobile.banking.core.data.cookies.MobileApi;
import com.mobile.banking.core.data.subscription.ResultOrFallback;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class RatesRepository {

  @Inject
  public RatesRepository() {
  }

  public Single<ExchangeRatesDay> fetchPayment(RatesStore ratesStore, MobileApi apiService) {
    // Read eagerly when fetchPayment is called, not when the returned Single is subscribed.
    ExchangeRatesDay persistenceSource = ratesStore.getRates();

    Single<ExchangeRatesDay> networkSource = apiService.fetchExchangeRates()
        .map((Function<ExchangeRatesDay, ExchangeRatesDay>) exchangeRates -> storeRates(ratesStore, exchangeRates));

    return ResultOrFallback.valueOrFallback(persistenceSource, true, networkSource);
  }

  /**
   * Stores the rates first, so later fetchPayment calls see them as the persisted value.
   */
  private static ExchangeRatesDay storeRates(RatesStore ratesStore, ExchangeRatesDay exchangeRates) throws Exception {
    ratesStore.setRates(exchangeRates);
    return exchangeRates;
  }

}
