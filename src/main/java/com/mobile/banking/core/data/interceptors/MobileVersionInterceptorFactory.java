/*
 * Dagger factory that creates a new MobileVersionInterceptor from the Context provider on every
 * get call; create builds the factory.
 */
package com.mobile.banking.core.data.interceptors;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MobileVersionInterceptorFactory implements Factory<MobileVersionInterceptor> {
  private final Provider<Context> provider;

  public MobileVersionInterceptorFactory(Provider<Context> provider) {
    this.provider = provider;
  }

  @Override
  public MobileVersionInterceptor get() {
    return provide();
  }

  public MobileVersionInterceptor provide() {
    return new MobileVersionInterceptor(provider.get());
  }

  public static MobileVersionInterceptorFactory create(Provider<Context> provider) {
    return new MobileVersionInterceptorFactory(provider);
  }
}
