/*
 * Dagger factory creating a new XsrfInterceptor from the CookieParser provider on every get call;
 * create builds the factory.
 */
package com.mobile.banking.core.data.interceptors;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class XsrfInterceptorFactory implements Factory<XsrfInterceptor> {
  private final Provider<CookieParser> provider;

  public XsrfInterceptorFactory(Provider<CookieParser> provider) {
    this.provider = provider;
  }

  @Override
  public XsrfInterceptor get() {
    return provide();
  }

  public XsrfInterceptor provide() {
    return new XsrfInterceptor(provider.get());
  }

  public static XsrfInterceptorFactory create(Provider<CookieParser> provider) {
    return new XsrfInterceptorFactory(provider);
  }
}
