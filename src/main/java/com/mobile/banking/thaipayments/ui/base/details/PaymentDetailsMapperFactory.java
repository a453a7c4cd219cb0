/*
 * Dagger factory for the stateless PaymentDetailsMapper: create returns one shared factory
 * instance, while get builds a new mapper on every call.
 */
package com.mobile.banking.thaipayments.ui.base.details;

import dagger.internal.Factory;

public final class PaymentDetailsMapperFactory implements Factory<PaymentDetailsMapper> {
  private static final PaymentDetailsMapperFactory INSTANCE = new PaymentDetailsMapperFactory();

  @Override
  public PaymentDetailsMapper get() {
    return newInstance();
  }

  public static PaymentDetailsMapperFactory create() {
    return INSTANCE;
  }

  public PaymentDetailsMapper newInstance() {
    return new PaymentDetailsMapper();
  }
}
