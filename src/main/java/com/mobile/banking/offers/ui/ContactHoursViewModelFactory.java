/*
 * Dagger factory that builds a fresh ContactHoursViewModel on each get or create call, taking the
 * ProfileStore from its provider at that moment rather than once at construction.
 */
package com.mobile.banking.offers.ui;

import com.mobile.banking.core.data.model.servicesModel.profile.startup.ProfileStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactHoursViewModelFactory implements Factory {
   private final Provider<ProfileStore> provider;

   @Override
   public Object get() {
      return this.create();
   }

   public ContactHoursViewModelFactory(Provider<ProfileStore> provider) {
      this.provider = provider;
   }

   public ContactHoursViewModel create() {
      return new ContactHoursViewModel(this.provider.get());
   }

   public static ContactHoursViewModelFactory newInstance(Provider<ProfileStore> provider) {
      return new ContactHoursViewModelFactory(provider);
   }
}
