/*
 * A Dagger factory that builds an ExtendedCharFilter from the provided AppSettings each time get
 * is called.
 */
package com.mobile.banking.core.util.text;

import javax.inject.Provider;

import com.mobile.banking.core.security.AppSettings;

import dagger.internal.Factory;

public final class ExtendedCharFilterFactory implements Factory {
  private final Provider<AppSettings> provider;

  @Override
  public Object get() {
    return createInstance();
  }

  public ExtendedCharFilterFactory(Provider<AppSettings> provider) {
    this.provider = provider;
  }

  public ExtendedCharFilter createInstance() {
    // Asks the provider for settings on each call, so every new filter gets whatever the provider
    // yields at that moment.
    return new ExtendedCharFilter(provider.get());
  }

  public static ExtendedCharFilterFactory newInstance(Provider<AppSettings> paramProvider) {
    return new ExtendedCharFilterFactory(paramProvider);
  }
}
