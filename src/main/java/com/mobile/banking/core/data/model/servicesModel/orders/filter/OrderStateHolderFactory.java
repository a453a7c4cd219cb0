/*
 * Dagger provider for OrderStateHolder. create() returns one shared factory, while get() and
 * newInstance() build a fresh holder on each call; the factory itself keeps no holder.
 */
package com.mobile.banking.core.data.model.servicesModel.orders.filter;

import dagger.internal.Factory;

public final class OrderStateHolderFactory implements Factory {
  private static final OrderStateHolderFactory INSTANCE = new OrderStateHolderFactory();

  @Override
  public Object get() {
    return newInstance();
  }

  public OrderStateHolder newInstance() {
    return new OrderStateHolder();
  }

  public static OrderStateHolderFactory create() {
    return INSTANCE;
  }
}
