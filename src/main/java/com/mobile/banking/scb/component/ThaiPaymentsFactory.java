package com.mobile.banking.scb.component;

import com.mobile.banking.thaipayments.routing.PaymentTypeRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies PaymentTypeRouter from module.provideThaiPaymentsHelper(). Each get() calls the module
 * again.
 */
public final class ThaiPaymentsFactory implements Factory<PaymentTypeRouter> {

  private final ScbProvidersModule module;

  public ThaiPaymentsFactory(ScbProvidersModule module) {
    this.module = module;
  }

  @Override
  public PaymentTypeRouter get() {
    return provide();
  }

  public static ThaiPaymentsFactory create(ScbProvidersModule module) {
    return new ThaiPaymentsFactory(module);
  }

  public PaymentTypeRouter provide() {
    return provideNonNull(module);
  }

  public static PaymentTypeRouter provideNonNull(ScbProvidersModule module) {
    // A null from the module throws NullPointerException with this message.
    return Preconditions
        .checkNotNull(module.provideThaiPaymentsHelper(),
            "Cannot return null from a non-@Nullable @Provides method");
  }

}
