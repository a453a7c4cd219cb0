/*
 * Supplies the Navigator binding through AppProvidersModule.provideClock, which constructs a
 * DefaultNavigator on every call. get(), provideClock() and the static proxy form one chain, and
 * the proxy rejects a null result with NullPointerException.
 */
package com.mobile.banking.core.di.activities;

import com.mobile.banking.core.config.Navigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClockFactory implements Factory {
   private final AppProvidersModule module;

   public ClockFactory(AppProvidersModule module) {
      this.module = module;
   }

   @Override
   public Object get() {
      return this.provideClock();
   }

   public Navigator provideClock() {
      return proxyProvideClock(this.module);
   }

   public static ClockFactory create(AppProvidersModule module) {
      return new ClockFactory(module);
   }

   public static Navigator proxyProvideClock(AppProvidersModule instance) {
      return Preconditions.checkNotNull(instance.provideClock(), "Cannot return null from a non-@Nullable @Provides method");
   }
}
