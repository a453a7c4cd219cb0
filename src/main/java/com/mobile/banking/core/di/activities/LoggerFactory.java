/*
 * Supplies ActivitiesConfiguration through AppProvidersModule.provideLogger, which returns a new
 * DefaultActivitiesConfiguration on each call. get(), provideLogger() and the static proxy form
 * one chain, and the proxy throws NullPointerException if the module returns null.
 */
package com.mobile.banking.core.di.activities;

import com.mobile.banking.core.config.ActivitiesConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoggerFactory implements Factory {
   private final AppProvidersModule module;

   public LoggerFactory(AppProvidersModule module) {
      this.module = module;
   }

   @Override
   public Object get() {
      return this.provideLogger();
   }

   public ActivitiesConfiguration provideLogger() {
      return proxyProvideLogger(this.module);
   }

   public static LoggerFactory create(AppProvidersModule module) {
      return new LoggerFactory(module);
   }

   public static ActivitiesConfiguration proxyProvideLogger(AppProvidersModule instance) {
      return Preconditions.checkNotNull(instance.provideLogger(), "Cannot return null from a non-@Nullable @Provides method");
   }
}
