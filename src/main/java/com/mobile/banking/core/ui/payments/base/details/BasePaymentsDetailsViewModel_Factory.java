/*
 * Dagger factory that builds a BasePaymentsDetailsViewModel, taking its OrderDataRepository from
 * the provider held here.
 */
package com.mobile.banking.core.ui.payments.base.details;

import com.mobile.banking.core.data.repository.OrderDataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BasePaymentsDetailsViewModel_Factory implements Factory<BasePaymentsDetailsViewModel> {
  private final Provider<OrderDataRepository> repositoryProvider;

  public BasePaymentsDetailsViewModel_Factory(Provider<OrderDataRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Each get builds a new view model and asks the provider again for a repository.
   */
  @Override
  public BasePaymentsDetailsViewModel get() {
    return newInstance();
  }

  /**
   * Static entry point that only wraps the provider and creates nothing until get is called.
   */
  public static BasePaymentsDetailsViewModel_Factory create(
      Provider<OrderDataRepository> repositoryProvider) {
    return new BasePaymentsDetailsViewModel_Factory(repositoryProvider);
  }

  public BasePaymentsDetailsViewModel newInstance() {
    return new BasePaymentsDetailsViewModel(repositoryProvider.get());
  }
}
