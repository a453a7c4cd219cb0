/*
 * Supplies AddressConfiguration by calling AppProvidersModule.provideNotificationsHelper, which
 * builds a new DefaultAddressConfiguration each time. get() and provideNotificationsHelper() share
 * one path through the static proxy, which throws NullPointerException if the module returns null.
 */
package com.mobile.banking.core.di.activities;

import com.mobile.banking.core.config.AddressConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceInfoFactory implements Factory {
   private final AppProvidersModule module;

   public DeviceInfoFactory(AppProvidersModule module) {
      this.module = module;
   }

   @Override
   public Object get() {
      return this.provideNotificationsHelper();
   }

   public AddressConfiguration provideNotificationsHelper() {
      return proxyProvideNotificationsHelper(this.module);
   }

   public static DeviceInfoFactory create(AppProvidersModule module) {
      return new DeviceInfoFactory(module);
   }

   public static AddressConfiguration proxyProvideNotificationsHelper(AppProvidersModule instance) {
      return Preconditions.checkNotNull(instance.provideNotificationsHelper(), "Cannot return null from a non-@Nullable @Provides method");
   }
}
