/*
 * Builds a SessionStorage from a BaseApplication provider; get delegates to createInstance, which
 * asks the provider again and constructs a new SessionStorage on every call.
 */
package com.mobile.banking.core.data.session;

import com.mobile.banking.core.util.base.BaseApplication;

import javax.inject.Provider;

public final class SessionStorageFactory implements dagger.a.c_2 {
  private final Provider<BaseApplication> applicationProvider;

  public SessionStorageFactory(Provider<BaseApplication> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Object get() {
    return createInstance();
  }

  public static SessionStorageFactory create(Provider<BaseApplication> applicationProvider) {
    return new SessionStorageFactory(applicationProvider);
  }

  /**
   * No instance is cached, so any single-instance behaviour has to come from whatever wraps this
   * factory.
   */
  public SessionStorage createInstance() {
    return new SessionStorage(applicationProvider.get());
  }
}
