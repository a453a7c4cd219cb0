/*
 * Produces the BaseInterceptor binding by drawing an InterceptorConfig from transferDataProvider
 * and passing it to AppProvidersModule.provideTransferMapper. The module wraps that config in a
 * new CookieSessionManager. get() and provideTransferMapper() share the same path through the
 * static proxy.
 */
package com.mobile.banking.core.di.activities;

import com.mobile.banking.core.data.interceptors.BaseInterceptor;
import com.mobile.banking.core.data.interceptors.InterceptorConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransferMapperFactory implements Factory {
   private final AppProvidersModule module;

   /**
    * Supplies the InterceptorConfig that the module hands to CookieSessionManager.
    */
   private final Provider<InterceptorConfig> transferDataProvider;

   public TransferMapperFactory(AppProvidersModule module,
                                Provider<InterceptorConfig> transferDataProvider) {
      this.module = module;
      this.transferDataProvider = transferDataProvider;
   }

   @Override
   public Object get() {
      return provideTransferMapper();
   }

   public BaseInterceptor provideTransferMapper() {
      // The config is requested again on every call, so each result is a new CookieSessionManager
      // over whatever the provider returns. A null result from the module raises
      // NullPointerException in the proxy.
      return proxyProvideTransferMapper(module, transferDataProvider.get());
   }

   public static TransferMapperFactory create(AppProvidersModule module,
                                              Provider<InterceptorConfig> transferDataProvider) {
      return new TransferMapperFactory(module, transferDataProvider);
   }

   public static BaseInterceptor proxyProvideTransferMapper(AppProvidersModule instance,
                                                            InterceptorConfig transferData) {
      return Preconditions.checkNotNull(instance.provideTransferMapper(transferData),
            "Cannot return null from a non-@Nullable @Provides method");
   }
}
