/*
 * Supplies StringConverter through AppProvidersModule.provideDataConverter, which returns a new
 * DefaultAccountNumberFormatter on each call. get() and the typed provideDataConverter() both
 * reach the static proxy, which throws NullPointerException with the non-@Nullable message if the
 * module returns null.
 */
package com.mobile.banking.core.di.activities;

import com.mobile.banking.core.util.data.StringConverter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataConverterFactory implements Factory {
   private final AppProvidersModule module;

   public DataConverterFactory(AppProvidersModule module) {
      this.module = module;
   }

   @Override
   public Object get() {
      return this.provideDataConverter();
   }

   public StringConverter provideDataConverter() {
      return proxyProvideDataConverter(this.module);
   }

   public static DataConverterFactory create(AppProvidersModule module) {
      return new DataConverterFactory(module);
   }

   public static StringConverter proxyProvideDataConverter(AppProvidersModule instance) {
      return Preconditions.checkNotNull(instance.provideDataConverter(), "Cannot return null from a non-@Nullable @Provides method");
   }
}
