/*
 * Builds PaymentRepository instances for the dependency injector by keeping one Provider per
 * constructor argument. Each get() pulls a fresh value from all four Providers and calls the
 * constructor, so this class caches nothing and every call yields a new repository; create is a
 * static shorthand for the constructor.
 */
package com.mobile.banking.thaipayments.data.repository;

import com.mobile.banking.thaipayments.data.api.PaymentService;
import com.mobile.banking.thaipayments.data.dto.bankaccount.BankAccountHolder;
import com.mobile.banking.thaipayments.data.dto.charges.ChargesHolder;
import com.mobile.banking.thaipayments.routing.PaymentTypeRouter;

import dagger.a.c_2;

import javax.inject.Provider;

public final class PaymentRepositoryFactory implements c_2<PaymentRepository> {
  private final Provider<PaymentService> apiProvider;

  private final Provider<PaymentTypeRouter> paymentTypeResolverProvider;

  private final Provider<BankAccountHolder> transferRequestProvider;

  private final Provider<ChargesHolder> statusRequestProvider;

  public PaymentRepositoryFactory(Provider<PaymentService> apiProvider,
      Provider<PaymentTypeRouter> paymentTypeResolverProvider,
      Provider<BankAccountHolder> transferRequestProvider,
      Provider<ChargesHolder> statusRequestProvider) {
    this.apiProvider = apiProvider;
    this.paymentTypeResolverProvider = paymentTypeResolverProvider;
    this.transferRequestProvider = transferRequestProvider;
    this.statusRequestProvider = statusRequestProvider;
  }

  @Override
  public PaymentRepository get() {
    // Arguments must follow the constructor's order: service, router, bank account holder, charges
    // holder.
    return new PaymentRepository(apiProvider.get(), paymentTypeResolverProvider.get(), transferRequestProvider.get(), statusRequestProvider.get());
  }

  /**
   * Takes the same four Providers in the same order as the constructor and simply forwards them.
   */
  public static PaymentRepositoryFactory create(Provider<PaymentService> apiProvider,
      Provider<PaymentTypeRouter> paymentTypeResolverProvider,
      Provider<BankAccountHolder> transferRequestProvider,
      Provider<ChargesHolder> statusRequestProvider) {
    return new PaymentRepositoryFactory(apiProvider, paymentTypeResolverProvider, transferRequestProvider, statusRequestProvider);
  }
}
