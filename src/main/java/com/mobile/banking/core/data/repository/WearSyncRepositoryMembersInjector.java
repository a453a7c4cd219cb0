/*
 * Fills the application field of a WearSyncRepository that is already built. It does this either
 * through this provider-backed instance or through the static injectApplication that the factory
 * calls directly.
 */
package com.mobile.banking.core.data.repository;

import com.mobile.banking.core.util.base.BaseApplication;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WearSyncRepositoryMembersInjector implements MembersInjector {
  private Provider<BaseApplication> applicationProvider;

  public WearSyncRepositoryMembersInjector(Provider<BaseApplication> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // The cast throws ClassCastException for anything but a WearSyncRepository.
    inject((WearSyncRepository) instance);
  }

  public void inject(WearSyncRepository instance) {
    // The provider is asked for a value on each call, so every injected repository gets the
    // provider's current application.
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectApplication(WearSyncRepository instance,
      BaseApplication application) {
    instance.application = application;
  }
}
