/*
 * Supplies the CookieParser binding through AppProvidersModule.provideTransferFactory, which
 * returns a new LastSetCookieParser on each call. get() and provideTransferFactory() share one
 * path through the static proxy, which throws NullPointerException if the module returns null.
 */
package com.mobile.banking.core.di.activities;

import com.mobile.banking.core.data.interceptors.CookieParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TransferFactoryFactory implements Factory {
   private final AppProvidersModule module;

   public TransferFactoryFactory(AppProvidersModule module) {
      this.module = module;
   }

   @Override
   public Object get() {
      return this.provideTransferFactory();
   }

   public CookieParser provideTransferFactory() {
      return proxyProvideTransferFactory(this.module);
   }

   public static TransferFactoryFactory create(AppProvidersModule module) {
      return new TransferFactoryFactory(module);
   }

   public static CookieParser proxyProvideTransferFactory(AppProvidersModule instance) {
      return Preconditions.checkNotNull(instance.provideTransferFactory(), "Cannot return null from a non-@Nullable @Provides method");
   }
}
