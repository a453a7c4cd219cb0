/*
 * Exposes a SessionClearer under the SessionCleanup type. The SessionClearer comes from
 * localDataProvider, and AppProvidersModule.provideLocalStore returns it as is. get() and
 * provideLocalStore() both reach the static proxy.
 */
package com.mobile.banking.core.di.activities;

import com.mobile.banking.core.data.session.SessionCleanup;
import com.mobile.banking.core.data.session.SessionClearer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalStoreFactory implements Factory {
   private final AppProvidersModule module;

   private final Provider<SessionClearer> localDataProvider;

   public LocalStoreFactory(AppProvidersModule module,
                            Provider<SessionClearer> localDataProvider) {
      this.module = module;
      this.localDataProvider = localDataProvider;
   }

   @Override
   public Object get() {
      return provideLocalStore();
   }

   public SessionCleanup provideLocalStore() {
      // The module adds no wrapping or copying, so whether repeated calls return the same object
      // depends only on localDataProvider.
      return proxyProvideLocalStore(module, localDataProvider.get());
   }

   public static LocalStoreFactory create(AppProvidersModule module,
                                          Provider<SessionClearer> localDataProvider) {
      return new LocalStoreFactory(module, localDataProvider);
   }

   public static SessionCleanup proxyProvideLocalStore(AppProvidersModule instance,
                                                       SessionClearer localData) {
      // Throws NullPointerException when the provider yields null, because the module passes that
      // null straight back.
      return Preconditions.checkNotNull(instance.provideLocalStore(localData),
            "Cannot return null from a non-@Nullable @Provides method");
   }
}
