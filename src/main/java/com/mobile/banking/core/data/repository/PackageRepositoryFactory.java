/*
 * Builds PackageRepository instances from an ApiServiceHolder provider for dependency injection.
 * get() and newPackageRepository() both construct a new repository and ask the provider for a
 * holder on each call. create() is a static shorthand for the constructor.
 */
package com.mobile.banking.core.data.repository;

import com.mobile.banking.core.data.cookies.ApiServiceHolder;

import javax.inject.Provider;

public final class PackageRepositoryFactory implements dagger.a.c_2{
  private final Provider<ApiServiceHolder> dataSourceProvider;

  public PackageRepositoryFactory(Provider<ApiServiceHolder> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public Object get() {
    return newPackageRepository();
  }

  public PackageRepository newPackageRepository() {
    return new PackageRepository(dataSourceProvider.get());
  }

  public static PackageRepositoryFactory create(Provider<ApiServiceHolder> dataSourceProvider) {
    return new PackageRepositoryFactory(dataSourceProvider);
  }
}
