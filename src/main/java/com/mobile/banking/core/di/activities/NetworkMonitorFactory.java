/*
 * Supplies ErrorHandlingConfiguration through AppProvidersModule.provideNetworkMonitor, which
 * constructs it directly with new on each call. get() and provideNetworkMonitor() both pass
 * through the static proxy, which throws NullPointerException with the non-@Nullable message if
 * the module returns null.
 */
package com.mobile.banking.core.di.activities;

import com.mobile.banking.core.config.ErrorHandlingConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkMonitorFactory implements Factory {
   private final AppProvidersModule module;

   public NetworkMonitorFactory(AppProvidersModule module) {
      this.module = module;
   }

   @Override
   public Object get() {
      return this.provideNetworkMonitor();
   }

   public ErrorHandlingConfiguration provideNetworkMonitor() {
      return proxyProvideNetworkMonitor(this.module);
   }

   public static NetworkMonitorFactory create(AppProvidersModule module) {
      return new NetworkMonitorFactory(module);
   }

   public static ErrorHandlingConfiguration proxyProvideNetworkMonitor(AppProvidersModule instance) {
      return Preconditions.checkNotNull(instance.provideNetworkMonitor(), "Cannot return null from a non-@Nullable @Provides method");
   }
}
