/*
 * Dagger factory that builds a new AuthorizationSummaryViewModel on each get(). It takes the
 * order-data repository, the orders repository and the item mapper from their providers at that
 * moment. The static create method and the constructor produce equivalent factories.
 */
package com.mobile.banking.core.ui.authorization.summary;

import com.mobile.banking.core.data.repository.OrderDataRepository;
import com.mobile.banking.core.data.repository.OrdersRepository;
import com.mobile.banking.core.ui.authorization.list.items.AuthorizationItemMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthorizationSummaryViewModel_Factory implements Factory<AuthorizationSummaryViewModel> {
  private final Provider<OrderDataRepository> repositoryProvider;

  private final Provider<OrdersRepository> ordersSourceProvider;

  private final Provider<AuthorizationItemMapper> listManagerProvider;

  public AuthorizationSummaryViewModel_Factory(Provider<OrderDataRepository> repositoryProvider,
      Provider<OrdersRepository> ordersSourceProvider,
      Provider<AuthorizationItemMapper> listManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.ordersSourceProvider = ordersSourceProvider;
    this.listManagerProvider = listManagerProvider;
  }

  @Override
  public AuthorizationSummaryViewModel get() {
    return provideInstance();
  }

  public AuthorizationSummaryViewModel provideInstance() {
    // The argument order must match the view model constructor: OrderDataRepository, then
    // OrdersRepository, then AuthorizationItemMapper. Nothing is cached between calls.
    return new AuthorizationSummaryViewModel(repositoryProvider.get(), ordersSourceProvider.get(), listManagerProvider.get());
  }

  public static AuthorizationSummaryViewModel_Factory create(
      Provider<OrderDataRepository> repositoryProvider,
      Provider<OrdersRepository> ordersSourceProvider,
      Provider<AuthorizationItemMapper> listManagerProvider) {
    return new AuthorizationSummaryViewModel_Factory(repositoryProvider, ordersSourceProvider, listManagerProvider);
  }
}
