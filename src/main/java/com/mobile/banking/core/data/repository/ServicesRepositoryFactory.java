/*
 * Builds ServicesRepository instances for Dagger: get() and provide() construct a new repository
 * from the ApiServiceHolder provider, and create() wraps that provider.
 */
package com.mobile.banking.core.data.repository;

import com.mobile.banking.core.data.cookies.ApiServiceHolder;

import dagger.a.c_2;

import javax.inject.Provider;

public final class ServicesRepositoryFactory implements c_2 {
  private final Provider<ApiServiceHolder> apiProvider;

  public ServicesRepositoryFactory(Provider<ApiServiceHolder> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public ServicesRepository provide() {
    // The holder is fetched from the provider on each call, so every repository built here gets
    // the provider's current value.
    return new ServicesRepository(apiProvider.get());
  }

  public static ServicesRepositoryFactory create(Provider<ApiServiceHolder> apiProvider) {
    return new ServicesRepositoryFactory(apiProvider);
  }
}
