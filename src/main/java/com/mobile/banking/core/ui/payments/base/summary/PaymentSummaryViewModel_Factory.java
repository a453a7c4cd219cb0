/*
 * Creates PaymentSummaryViewModel instances, taking both constructor arguments from the two
 * providers each time an instance is made.
 */
package com.mobile.banking.core.ui.payments.base.summary;

import com.mobile.banking.core.data.repository.OrdersRepository;
import com.mobile.banking.core.util.ValueFormatter;

import javax.inject.Provider;

public final class PaymentSummaryViewModel_Factory implements dagger.a.c_2 {
  private final Provider<OrdersRepository> ordersRepositoryProvider;

  private final Provider<ValueFormatter> valueFormatterProvider;

  public PaymentSummaryViewModel_Factory(Provider<OrdersRepository> ordersRepositoryProvider,
      Provider<ValueFormatter> valueFormatterProvider) {
    this.ordersRepositoryProvider = ordersRepositoryProvider;
    this.valueFormatterProvider = valueFormatterProvider;
  }

  @Override
  public Object get() {
    // Each call builds a new view model; the factory caches nothing.
    return createViewModel();
  }

  public static PaymentSummaryViewModel_Factory create(
      Provider<OrdersRepository> ordersRepositoryProvider,
      Provider<ValueFormatter> valueFormatterProvider) {
    // Equivalent to calling the constructor directly.
    return new PaymentSummaryViewModel_Factory(ordersRepositoryProvider, valueFormatterProvider);
  }

  public PaymentSummaryViewModel createViewModel() {
    // Both providers are called again for every view model, so any sharing of the repository or
    // formatter is up to the providers.
    return new PaymentSummaryViewModel(ordersRepositoryProvider.get(), valueFormatterProvider.get());
  }
}
