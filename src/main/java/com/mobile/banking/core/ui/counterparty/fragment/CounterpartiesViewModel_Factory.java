/*
 * Creates CounterpartiesViewModel instances from a repository provider and a mapper provider. get
 * and newViewModel both read each provider on every call and build a new view model, and create is
 * a static shortcut for the constructor.
 */
package com.mobile.banking.core.ui.counterparty.fragment;

import com.mobile.banking.core.data.repository.CounterpartiesRepository;
import com.mobile.banking.core.ui.counterparty.fragment.items.CounterpartyItemMapper;

import dagger.a.c_2;

import javax.inject.Provider;

public final class CounterpartiesViewModel_Factory implements c_2 {
  private final Provider<CounterpartiesRepository> repositoryProvider;

  private final Provider<CounterpartyItemMapper> mapperProvider;

  public CounterpartiesViewModel_Factory(Provider<CounterpartiesRepository> repositoryProvider,
      Provider<CounterpartyItemMapper> mapperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public Object get() {
    return newViewModel();
  }

  public CounterpartiesViewModel newViewModel() {
    return new CounterpartiesViewModel(repositoryProvider.get(), mapperProvider.get());
  }

  public static CounterpartiesViewModel_Factory create(
      Provider<CounterpartiesRepository> repositoryProvider,
      Provider<CounterpartyItemMapper> mapperProvider) {
    return new CounterpartiesViewModel_Factory(repositoryProvider, mapperProvider);
  }
}
