/*
 * Builds OperationDetailsViewModel instances for Dagger from five providers. Every provider is
 * resolved again on each get or newInstance call, so each view model receives the dependencies
 * current at that moment.
 */
package com.mobile.banking.core.ui.accounts.operations.details;

import android.content.Context;

import com.mobile.banking.core.data.repository.AccountOperationsRepository;
import com.mobile.banking.core.data.repository.AccountRepository;
import com.mobile.banking.core.util.ValueFormatter;
import com.mobile.banking.core.util.data.StringConverter;

import dagger.a.c_2;

import javax.inject.Provider;

public final class OperationDetailsViewModelFactory implements c_2<OperationDetailsViewModel> {
  /**
   * Field names mirror the view model's constructor parameters. exportsRepository supplies the
   * AccountOperationsRepository passed to the superclass, and accountOperationsRepository supplies
   * the AccountRepository used for detail fetches.
   */
  private final Provider<AccountOperationsRepository> exportsRepository;

  private final Provider<Context> context;

  private final Provider<AccountRepository> accountOperationsRepository;

  private final Provider<ValueFormatter> formatterUtils;

  private final Provider<StringConverter> accountNoFormatterUtils;

  public OperationDetailsViewModelFactory(Provider<AccountOperationsRepository> exportsRepository,
      Provider<Context> context, Provider<AccountRepository> accountOperationsRepository,
      Provider<ValueFormatter> formatterUtils, Provider<StringConverter> accountNoFormatterUtils) {
    this.exportsRepository = exportsRepository;
    this.context = context;
    this.accountOperationsRepository = accountOperationsRepository;
    this.formatterUtils = formatterUtils;
    this.accountNoFormatterUtils = accountNoFormatterUtils;
  }

  @Override
  public OperationDetailsViewModel get() {
    return newInstance();
  }

  public static OperationDetailsViewModelFactory create(
      Provider<AccountOperationsRepository> exportsRepository,
      Provider<Context> context, Provider<AccountRepository> accountOperationsRepository,
      Provider<ValueFormatter> formatterUtils, Provider<StringConverter> accountNoFormatterUtils) {
    // A static helper that wraps the providers without resolving them.
    return new OperationDetailsViewModelFactory(exportsRepository, context, accountOperationsRepository, formatterUtils, accountNoFormatterUtils);
  }

  public OperationDetailsViewModel newInstance() {
    // Arguments follow the constructor's order. AccountOperationsRepository and AccountRepository
    // are distinct types, so swapping those two would not compile.
    return new OperationDetailsViewModel(exportsRepository.get(), context.get(), accountOperationsRepository.get(), formatterUtils.get(), accountNoFormatterUtils.get());
  }
}
