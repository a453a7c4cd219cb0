/*
 * Dagger factory that builds a ViewModelFactory from the provider map supplied by
 * creatorsProvider.
 */
package com.mobile.banking.core.util.f;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactoryFactory implements Factory<ViewModelFactory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

  public ViewModelFactoryFactory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public ViewModelFactory get() {
    return newInstance();
  }

  /**
   * Reads the map provider and builds a new ViewModelFactory on every call; get delegates here,
   * and create is the static way to obtain this factory.
   */
  public ViewModelFactory newInstance() {
    return new ViewModelFactory(creatorsProvider.get());
  }

  public static ViewModelFactoryFactory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    return new ViewModelFactoryFactory(creatorsProvider);
  }
}
