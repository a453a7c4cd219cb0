/*
 * Supplies PaymentHandler through AppProvidersModule.providePaymentsHelper, which returns a new
 * PaymentTypeHandler per call. get() and providePaymentsHelper() share one path through the static
 * proxy, and the proxy throws NullPointerException if the module returns null.
 */
package com.mobile.banking.core.di.activities;

import com.mobile.banking.core.util.payments.PaymentHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentsHelperFactory implements Factory {
   private final AppProvidersModule module;

   public PaymentsHelperFactory(AppProvidersModule module) {
      this.module = module;
   }

   @Override
   public Object get() {
      return this.providePaymentsHelper();
   }

   public PaymentHandler providePaymentsHelper() {
      return proxyProvidePaymentsHelper(this.module);
   }

   public static PaymentsHelperFactory create(AppProvidersModule module) {
      return new PaymentsHelperFactory(module);
   }

   public static PaymentHandler proxyProvidePaymentsHelper(AppProvidersModule instance) {
      return Preconditions.checkNotNull(instance.providePaymentsHelper(), "Cannot return null from a non-@Nullable @Provides method");
   }
}
