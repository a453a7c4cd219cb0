/*
 * Dagger factory that builds a WearSyncRepository with an ApiServiceHolder and then injects its
 * application field. Both values are fetched from providers on each provide() call.
 */
package com.mobile.banking.core.data.repository;

import com.mobile.banking.core.data.cookies.ApiServiceHolder;
import com.mobile.banking.core.util.base.BaseApplication;

import dagger.a.c_2;

import javax.inject.Provider;

public final class WearSyncRepositoryFactory implements c_2 {
  private final Provider<ApiServiceHolder> apiProvider;

  private final Provider<BaseApplication> applicationProvider;

  public WearSyncRepositoryFactory(Provider<ApiServiceHolder> apiProvider,
      Provider<BaseApplication> applicationProvider) {
    this.apiProvider = apiProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public WearSyncRepository provide() {
    // The constructor takes only the holder. The application is set just after through the members
    // injector, so the instance is complete only once injectApplication has run.
    WearSyncRepository instance = new WearSyncRepository(apiProvider.get());
    WearSyncRepositoryMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static WearSyncRepositoryFactory create(Provider<ApiServiceHolder> apiProvider,
      Provider<BaseApplication> applicationProvider) {
    // Each create() call returns a new factory holding the two providers.
    return new WearSyncRepositoryFactory(apiProvider, applicationProvider);
  }
}
