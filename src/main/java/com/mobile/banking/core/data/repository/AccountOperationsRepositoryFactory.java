/*
 * Builds AccountOperationsRepository for Dagger: get and provideInstance construct a new
 * repository on each call, taking the ApiServiceHolder from the provider at that moment.
 */
package com.mobile.banking.core.data.repository;

import com.mobile.banking.core.data.cookies.ApiServiceHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountOperationsRepositoryFactory implements Factory {
  private final Provider<ApiServiceHolder> apiProvider;

  @Override
  public Object get() {
    return provideInstance();
  }

  public AccountOperationsRepositoryFactory(Provider<ApiServiceHolder> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public AccountOperationsRepository provideInstance() {
    return new AccountOperationsRepository(apiProvider.get());
  }

  /**
   * Only stores the provider; no repository exists until get or provideInstance is called.
   */
  public static AccountOperationsRepositoryFactory create(Provider<ApiServiceHolder> apiProvider) {
    return new AccountOperationsRepositoryFactory(apiProvider);
  }
}
