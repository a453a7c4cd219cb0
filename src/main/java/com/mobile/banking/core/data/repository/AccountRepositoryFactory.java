/*
 * Builds AccountRepository objects from an injected ApiServiceHolder provider. Each get() or
 * newInstance() call asks the provider for a holder and returns a new repository. create() also
 * returns a new factory each time instead of a shared one.
 */
package com.mobile.banking.core.data.repository;

import com.mobile.banking.core.data.cookies.ApiServiceHolder;

import javax.inject.Provider;

public final class AccountRepositoryFactory implements dagger.a.c_2 {
  private final Provider<ApiServiceHolder> repositoryProvider;

  @Override
  public Object get() {
    return newInstance();
  }

  public AccountRepositoryFactory(Provider<ApiServiceHolder> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public AccountRepository newInstance() {
    return new AccountRepository(repositoryProvider.get());
  }

  public static AccountRepositoryFactory create(Provider<ApiServiceHolder> repositoryProvider) {
    return new AccountRepositoryFactory(repositoryProvider);
  }
}
