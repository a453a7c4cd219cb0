/*
 * Dagger factory that builds a new DateSyncInterceptor on every get call, pulling a DateSelection
 * from the provider each time. create is the static way to make the factory.
 */
package com.mobile.banking.core.data.interceptors;

import com.mobile.banking.core.util.DateSelection;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DateSyncInterceptorFactory implements Factory<DateSyncInterceptor> {
  private final Provider<DateSelection> provider;

  public DateSyncInterceptorFactory(Provider<DateSelection> provider) {
    this.provider = provider;
  }

  @Override
  public DateSyncInterceptor get() {
    return provide();
  }

  public DateSyncInterceptor provide() {
    return new DateSyncInterceptor(provider.get());
  }

  public static DateSyncInterceptorFactory create(Provider<DateSelection> provider) {
    return new DateSyncInterceptorFactory(provider);
  }
}
