/*
 * Dagger factory that builds an InterceptorConfig from a Context provider and an AppConfig
 * provider. Any single-instance behavior has to come from the component scope around this factory.
 */
package com.mobile.banking.core.data.interceptors;

import android.content.Context;

import com.mobile.banking.core.config.AppConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InterceptorConfigFactory implements Factory<InterceptorConfig> {
  private final Provider<Context> contextProvider;

  private final Provider<AppConfig> configProvider;

  public InterceptorConfigFactory(Provider<Context> contextProvider,
      Provider<AppConfig> configProvider) {
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
  }

  @Override
  public InterceptorConfig get() {
    return provide();
  }

  /**
   * Each call pulls fresh values from both providers and returns a new instance.
   */
  public InterceptorConfig provide() {
    return new InterceptorConfig(contextProvider.get(), configProvider.get());
  }

  public static InterceptorConfigFactory create(Provider<Context> contextProvider,
      Provider<AppConfig> configProvider) {
    return new InterceptorConfigFactory(contextProvider, configProvider);
  }
}
