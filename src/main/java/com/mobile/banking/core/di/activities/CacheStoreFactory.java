/*
 * Supplies AppConfig by calling AppProvidersModule.provideCacheStore on the held module, so each
 * get() yields a new DefaultAppConfig and nothing is cached here. The static proxy throws
 * NullPointerException if the module returns null.
 */
package com.mobile.banking.core.di.activities;

import com.mobile.banking.core.config.AppConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CacheStoreFactory implements Factory {
   private final AppProvidersModule module;

   public CacheStoreFactory(AppProvidersModule module) {
      this.module = module;
   }

   @Override
   public Object get() {
      return this.provideCacheStore();
   }

   public AppConfig provideCacheStore() {
      return proxyProvideCacheStore(this.module);
   }

   public static CacheStoreFactory create(AppProvidersModule module) {
      return new CacheStoreFactory(module);
   }

   public static AppConfig proxyProvideCacheStore(AppProvidersModule instance) {
      return Preconditions.checkNotNull(instance.provideCacheStore(), "Cannot return null from a non-@Nullable @Provides method");
   }
}
