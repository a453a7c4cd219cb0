/*
 * Dagger factory producing a new EventsRepository on every get call from the ApiServiceHolder the
 * provider supplies; create builds the factory.
 */
package com.mobile.banking.core.data.repository;

import com.mobile.banking.core.data.cookies.ApiServiceHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceFactory implements Factory<EventsRepository> {
  private final Provider<ApiServiceHolder> provider;

  public ServiceFactory(Provider<ApiServiceHolder> provider) {
    this.provider = provider;
  }

  @Override
  public EventsRepository get() {
    return provide();
  }

  public EventsRepository provide() {
    return new EventsRepository(provider.get());
  }

  public static ServiceFactory create(Provider<ApiServiceHolder> provider) {
    return new ServiceFactory(provider);
  }
}
