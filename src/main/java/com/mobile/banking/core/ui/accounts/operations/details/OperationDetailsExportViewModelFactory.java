/*
 * Creates OperationDetailsExportViewModel instances for Dagger, taking the repository from the
 * stored provider each time.
 */
package com.mobile.banking.core.ui.accounts.operations.details;

import com.mobile.banking.core.data.repository.AccountOperationsRepository;

import dagger.a.c_2;

import javax.inject.Provider;

public final class OperationDetailsExportViewModelFactory implements c_2<OperationDetailsExportViewModel> {
  private final Provider<AccountOperationsRepository> exportsRepositoryProvider;

  public OperationDetailsExportViewModelFactory(Provider<AccountOperationsRepository> exportsRepositoryProvider) {
    this.exportsRepositoryProvider = exportsRepositoryProvider;
  }

  @Override
  public OperationDetailsExportViewModel get() {
    // Builds a new view model on every call; nothing is cached.
    return newInstance();
  }

  public static OperationDetailsExportViewModelFactory create(
      Provider<AccountOperationsRepository> exportsRepositoryProvider) {
    // A static equivalent of the constructor; it wraps the provider without resolving it.
    return new OperationDetailsExportViewModelFactory(exportsRepositoryProvider);
  }

  public OperationDetailsExportViewModel newInstance() {
    return new OperationDetailsExportViewModel(exportsRepositoryProvider.get());
  }
}
