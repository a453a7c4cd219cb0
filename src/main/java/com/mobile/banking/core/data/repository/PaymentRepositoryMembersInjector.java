/*
 * Fills PaymentRepository's injected settings field, either from the stored AppConfig provider or
 * from a value passed to the static helper.
 */
package com.mobile.banking.core.data.repository;

import com.mobile.banking.core.config.AppConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentRepositoryMembersInjector implements MembersInjector {
  private Provider<AppConfig> settingsProvider;

  public PaymentRepositoryMembersInjector(Provider<AppConfig> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // The cast throws ClassCastException for any object that is not a PaymentRepository.
    injectSettings((PaymentRepository) instance);
  }

  public void injectSettings(PaymentRepository instance) {
    PaymentRepositoryMembersInjector.injectSettings(instance, settingsProvider.get());
  }

  /**
   * Writes the package-private field directly, which requires this class to sit in the
   * repository's package.
   */
  public static void injectSettings(PaymentRepository instance, AppConfig settings) {
    instance.settings = settings;
  }
}
