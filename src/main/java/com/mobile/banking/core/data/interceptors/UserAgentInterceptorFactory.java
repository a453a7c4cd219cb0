/*
 * Dagger factory that creates a new UserAgentInterceptor from the InstallTimestamp provider on
 * every get call; create builds the factory.
 */
package com.mobile.banking.core.data.interceptors;

import com.mobile.banking.core.util.base.InstallTimestamp;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserAgentInterceptorFactory implements Factory<UserAgentInterceptor> {
  private final Provider<InstallTimestamp> provider;

  public UserAgentInterceptorFactory(Provider<InstallTimestamp> provider) {
    this.provider = provider;
  }

  @Override
  public UserAgentInterceptor get() {
    return provide();
  }

  public UserAgentInterceptor provide() {
    return new UserAgentInterceptor(provider.get());
  }

  public static UserAgentInterceptorFactory create(Provider<InstallTimestamp> provider) {
    return new UserAgentInterceptorFactory(provider);
  }
}
