/*
 * A Dagger factory that builds a LocalCharFilter from the provided AppSettings each time get is
 * called.
 */
package com.mobile.banking.core.util.text;

import javax.inject.Provider;

import com.mobile.banking.core.security.AppSettings;

import dagger.internal.Factory;

public final class LocalCharFilterFactory implements Factory {
  private final Provider<AppSettings> provider;

  @Override
  public Object get() {
    return createInstance();
  }

  public LocalCharFilterFactory(Provider<AppSettings> provider) {
    this.provider = provider;
  }

  public LocalCharFilter createInstance() {
    // Makes a new filter per call and queries the provider each time.
    return new LocalCharFilter(provider.get());
  }

  public static LocalCharFilterFactory newInstance(Provider<AppSettings> paramProvider) {
    return new LocalCharFilterFactory(paramProvider);
  }
}
