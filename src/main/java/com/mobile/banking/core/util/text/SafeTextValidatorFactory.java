/*
 * A Dagger factory that builds a SafeTextValidator from the provided AppSettings each time get is
 * called.
 */
package com.mobile.banking.core.util.text;

import javax.inject.Provider;

import com.mobile.banking.core.security.AppSettings;

import dagger.internal.Factory;

public final class SafeTextValidatorFactory implements Factory {
  private final Provider<AppSettings> provider;

  @Override
  public Object get() {
    return createInstance();
  }

  public SafeTextValidatorFactory(Provider<AppSettings> provider) {
    this.provider = provider;
  }

  public SafeTextValidator createInstance() {
    // Makes a fresh validator per call with whatever settings the provider returns.
    return new SafeTextValidator(provider.get());
  }

  public static SafeTextValidatorFactory newInstance(Provider<AppSettings> paramProvider) {
    return new SafeTextValidatorFactory(paramProvider);
  }
}
