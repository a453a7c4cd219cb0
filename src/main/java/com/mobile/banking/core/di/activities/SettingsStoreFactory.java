/*
 * Supplies AppSettings through AppProvidersModule.provideSettingsStore, which returns a new
 * DefaultAppSettings on each call. get(), provideSettingsStore() and the static proxy form a
 * single chain, and the proxy throws NullPointerException if the module returns null.
 */
package com.mobile.banking.core.di.activities;

import com.mobile.banking.core.config.AppSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsStoreFactory implements Factory {
   private final AppProvidersModule module;

   public SettingsStoreFactory(AppProvidersModule module) {
      this.module = module;
   }

   @Override
   public Object get() {
      return this.provideSettingsStore();
   }

   public AppSettings provideSettingsStore() {
      return proxyProvideSettingsStore(this.module);
   }

   public static SettingsStoreFactory create(AppProvidersModule module) {
      return new SettingsStoreFactory(module);
   }

   /**
    * Callable without an instance of this class, given only the module.
    */
   public static AppSettings proxyProvideSettingsStore(AppProvidersModule instance) {
      return Preconditions.checkNotNull(instance.provideSettingsStore(), "Cannot return null from a non-@Nullable @Provides method");
   }
}
