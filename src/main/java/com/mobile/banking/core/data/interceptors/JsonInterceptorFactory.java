/*
 * Dagger factory that constructs a new JsonInterceptor from the BaseInterceptor provider on every
 * get call; create builds the factory itself.
 */
package com.mobile.banking.core.data.interceptors;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JsonInterceptorFactory implements Factory<JsonInterceptor> {
  private final Provider<BaseInterceptor> provider;

  public JsonInterceptorFactory(Provider<BaseInterceptor> provider) {
    this.provider = provider;
  }

  @Override
  public JsonInterceptor get() {
    return provide();
  }

  public JsonInterceptor provide() {
    return new JsonInterceptor(provider.get());
  }

  public static JsonInterceptorFactory create(Provider<BaseInterceptor> provider) {
    return new JsonInterceptorFactory(provider);
  }
}
