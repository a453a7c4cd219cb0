/*
 * Dagger factory that supplies a PaymentHandler from ScbProvidersModule.providePaymentsService by
 * combining a PaymentTypeRouter and a PaymentTypeHandler. Each provide call pulls one instance
 * from each Provider, router first. It passes both to the static provideNonNull, which rejects a
 * null from the module.
 */
package com.mobile.banking.scb.component;

import com.mobile.banking.core.util.payments.PaymentHandler;
import com.mobile.banking.core.util.payments.PaymentTypeHandler;
import com.mobile.banking.thaipayments.routing.PaymentTypeRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentHelperFactory implements Factory<PaymentHandler> {

  private final ScbProvidersModule module;
  private final Provider<PaymentTypeRouter> thaiPaymentsProvider;
  private final Provider<PaymentTypeHandler> paymentsProvider;

  public PaymentHelperFactory(ScbProvidersModule module,
      Provider<PaymentTypeRouter> thaiPaymentsProvider,
      Provider<PaymentTypeHandler> paymentsProvider) {
    this.module = module;
    this.thaiPaymentsProvider = thaiPaymentsProvider;
    this.paymentsProvider = paymentsProvider;
  }

  @Override
  public PaymentHandler get() {
    return provide();
  }

  public static PaymentHelperFactory create(ScbProvidersModule module,
      Provider<PaymentTypeRouter> thaiPaymentsProvider,
      Provider<PaymentTypeHandler> paymentsProvider) {
    return new PaymentHelperFactory(module, thaiPaymentsProvider, paymentsProvider);
  }

  public PaymentHandler provide() {
    // Resolves both Providers on each call; with unscoped bindings the router and handler are new
    // objects every time.
    return provideNonNull(module, thaiPaymentsProvider.get(), paymentsProvider.get());
  }

  public static PaymentHandler provideNonNull(ScbProvidersModule module,
      PaymentTypeRouter thaiPaymentTypeRouterThai,
      PaymentTypeHandler paymentsPaymentTypeHandler) {
    // The module's result is checked here, so a null shows up at injection time as a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providePaymentsService(thaiPaymentTypeRouterThai, paymentsPaymentTypeHandler),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
