/*
 * Builds CounterpartiesRepository instances for Dagger: get() and provide() both construct a new
 * repository, and create() wraps the given ApiServiceHolder provider.
 */
package com.mobile.banking.core.data.repository;

import com.mobile.banking.core.data.cookies.ApiServiceHolder;

import dagger.a.c_2;

import javax.inject.Provider;

public final class CounterpartiesRepositoryFactory implements c_2 {
  private final Provider<ApiServiceHolder> apiProvider;

  public CounterpartiesRepositoryFactory(Provider<ApiServiceHolder> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public CounterpartiesRepository provide() {
    // The holder is fetched from the provider on every call, so each repository gets whatever the
    // provider returns at that moment.
    return new CounterpartiesRepository(apiProvider.get());
  }

  public static CounterpartiesRepositoryFactory create(Provider<ApiServiceHolder> apiProvider) {
    return new CounterpartiesRepositoryFactory(apiProvider);
  }
}
