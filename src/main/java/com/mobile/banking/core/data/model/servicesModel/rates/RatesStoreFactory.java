/*
 * Dagger factory whose shared INSTANCE comes from create; get delegates to newInstance, which
 * builds a fresh RatesStore on every call.
 */
package com.mobile.banking.core.data.model.servicesModel.rates;

import dagger.internal.Factory;

/** A factory for {@link RatesStore}. */
public final class RatesStoreFactory implements Factory {
  private static final RatesStoreFactory INSTANCE = new RatesStoreFactory();

  @Override
  public Object get() {
    return newInstance();
  }

  public static RatesStoreFactory create() {
    return INSTANCE;
  }

  public RatesStore newInstance() {
    return new RatesStore();
  }
}
