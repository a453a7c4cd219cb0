/*
 * Dagger factory for PaymentDetailsViewModel: create wraps the three providers, and get resolves
 * each of them and builds a new view model on every call.
 */
package com.mobile.banking.thaipayments.ui.base.details.viewmodel;

import com.mobile.banking.thaipayments.data.repository.PaymentRepository;
import com.mobile.banking.thaipayments.routing.PaymentTypeRouter;
import com.mobile.banking.thaipayments.ui.base.details.PaymentDetailsMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentDetailsViewModelFactory implements Factory<PaymentDetailsViewModel> {
  /**
   * The repository goes to the view model, which also passes it to its superclass constructor.
   */
  private final Provider<PaymentRepository> repositoryProvider;

  private final Provider<PaymentDetailsMapper> mapperProvider;

  private final Provider<PaymentTypeRouter> routerProvider;

  public PaymentDetailsViewModelFactory(Provider<PaymentRepository> repositoryProvider,
      Provider<PaymentDetailsMapper> mapperProvider, Provider<PaymentTypeRouter> routerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public PaymentDetailsViewModel get() {
    return newInstance();
  }

  public static PaymentDetailsViewModelFactory create(
      Provider<PaymentRepository> repositoryProvider, Provider<PaymentDetailsMapper> mapperProvider,
      Provider<PaymentTypeRouter> routerProvider) {
    return new PaymentDetailsViewModelFactory(repositoryProvider, mapperProvider, routerProvider);
  }

  /**
   * Arguments follow the constructor order of repository, mapper and router. Because the
   * constructor calls initSources, each instance starts with fresh, empty inputs and outputs.
   */
  public PaymentDetailsViewModel newInstance() {
    return new PaymentDetailsViewModel(repositoryProvider.get(), mapperProvider.get(), routerProvider.get());
  }
}
