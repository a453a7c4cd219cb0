/*
 * Builds PaymentRepository for Dagger in two steps: the no-argument constructor first, then field
 * injection of AppConfig from the provider through PaymentRepositoryMembersInjector.
 */
package com.mobile.banking.core.data.repository;

import com.mobile.banking.core.config.AppConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentRepositoryFactory implements Factory {
  private final Provider<AppConfig> settingsProvider;

  @Override
  public Object get() {
    return provideInstance();
  }

  public PaymentRepositoryFactory(Provider<AppConfig> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  public PaymentRepository provideInstance() {
    PaymentRepository instance = new PaymentRepository();
    // This step must follow construction; without it settings stays null and fetchDocument fails
    // on any non-empty url.
    PaymentRepositoryMembersInjector.injectSettings(instance, settingsProvider.get());
    return instance;
  }

  public static PaymentRepositoryFactory create(Provider<AppConfig> settingsProvider) {
    return new PaymentRepositoryFactory(settingsProvider);
  }
}
