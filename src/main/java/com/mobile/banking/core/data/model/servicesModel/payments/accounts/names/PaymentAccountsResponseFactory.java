/*
 * Dagger factory for PaymentAccountsResponse: get calls create, which builds a fresh instance each
 * time, and getInstance hands out the one shared factory.
 */
package com.mobile.banking.core.data.model.servicesModel.payments.accounts.names;

import dagger.internal.Factory;

public final class PaymentAccountsResponseFactory implements Factory {
  private static final PaymentAccountsResponseFactory INSTANCE = new PaymentAccountsResponseFactory();

  @Override
  public Object get() {
    return create();
  }
  public PaymentAccountsResponse create() {
    return new PaymentAccountsResponse();
  }
  public static PaymentAccountsResponseFactory getInstance() {
    return INSTANCE;
  }
}
