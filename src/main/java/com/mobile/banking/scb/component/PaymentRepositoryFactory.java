/*
 * Dagger factory that supplies a SessionCleanup by passing a PaymentsManager from its Provider to
 * ScbProvidersModule.bindDataSource. provide resolves the manager on each call and forwards it to
 * the static provideNonNull, which throws on a null result.
 */
package com.mobile.banking.scb.component;

import com.mobile.banking.core.data.session.SessionCleanup;
import com.mobile.banking.thaipayments.routing.PaymentsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentRepositoryFactory implements Factory<SessionCleanup> {

  private final ScbProvidersModule module;
  /**
   * Resolved anew on each provide call; the returned SessionCleanup is built around whichever
   * manager instance that call yields.
   */
  private final Provider<PaymentsManager> paymentsProvider;

  public PaymentRepositoryFactory(ScbProvidersModule module,
      Provider<PaymentsManager> paymentsProvider) {
    this.module = module;
    this.paymentsProvider = paymentsProvider;
  }

  @Override
  public SessionCleanup get() {
    return provide();
  }

  public static PaymentRepositoryFactory create(ScbProvidersModule module,
      Provider<PaymentsManager> paymentsProvider) {
    return new PaymentRepositoryFactory(module, paymentsProvider);
  }

  public SessionCleanup provide() {
    return provideNonNull(module, paymentsProvider.get());
  }

  public static SessionCleanup provideNonNull(ScbProvidersModule module,
      PaymentsManager paymentsPaymentsDatumPaymentHandler) {
    // bindDataSource is called here as an ordinary module method, and a null return throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.bindDataSource(paymentsPaymentsDatumPaymentHandler),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
