/*
 * Dagger factory that makes CounterpartyStore objects: get and create each return a new store, and
 * getInstance returns the one static factory.
 */
package com.mobile.banking.core.data.model.servicesModel.payments.counterparties;

import dagger.internal.Factory;

public final class CounterpartyFactory implements Factory {
  private static final CounterpartyFactory INSTANCE = new CounterpartyFactory();

  @Override
  public Object get() {
    return create();
  }
  public CounterpartyStore create() {
    return new CounterpartyStore();
  }
  public static CounterpartyFactory getInstance() {
    return INSTANCE;
  }
}
