/*
 * Creates AccountOperationsViewModel objects for dependency injection, from a repository provider
 * and a mapper provider.
 */
package com.mobile.banking.core.ui.accounts.operations;

import com.mobile.banking.core.data.repository.AccountRepository;
import com.mobile.banking.core.ui.accounts.operations.history.AccountHistoryMapper;

import javax.inject.Provider;

public final class AccountOperationsViewModel_Factory implements dagger.a.c_2 {
  private final Provider<AccountRepository> repositoryProvider;

  private final Provider<AccountHistoryMapper> mapperProvider;

  public AccountOperationsViewModel_Factory(Provider<AccountRepository> repositoryProvider,
      Provider<AccountHistoryMapper> mapperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public Object get() {
    return provideInstance();
  }

  public AccountOperationsViewModel provideInstance() {
    return new AccountOperationsViewModel(repositoryProvider.get(), mapperProvider.get());
  }

  /**
   * Static entry point that does the same as calling the constructor.
   */
  public static AccountOperationsViewModel_Factory create(
      Provider<AccountRepository> repositoryProvider,
      Provider<AccountHistoryMapper> mapperProvider) {
    return new AccountOperationsViewModel_Factory(repositoryProvider, mapperProvider);
  }
}
