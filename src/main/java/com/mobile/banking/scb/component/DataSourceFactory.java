/*
 * Dagger factory that builds a BaseInterceptor by passing an InterceptorConfig to
 * ScbProvidersModule.provideDataGateway. Each get pulls a value from the config Provider, and the
 * static provideNonNull then calls the module and rejects a null result.
 */
package com.mobile.banking.scb.component;

import com.mobile.banking.core.data.interceptors.BaseInterceptor;
import com.mobile.banking.core.data.interceptors.InterceptorConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataSourceFactory implements Factory<BaseInterceptor> {

  private final ScbProvidersModule module;
  /**
   * Queried on every provide call, so the binding's own scoping decides whether the same config
   * object is reused.
   */
  private final Provider<InterceptorConfig> dataProvider;

  public DataSourceFactory(ScbProvidersModule module, Provider<InterceptorConfig> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public BaseInterceptor get() {
    return provide();
  }

  public static DataSourceFactory create(ScbProvidersModule module,
      Provider<InterceptorConfig> dataProvider) {
    return new DataSourceFactory(module, dataProvider);
  }

  public BaseInterceptor provide() {
    return provideNonNull(module, dataProvider.get());
  }

  /**
   * Static, so a caller that already holds a resolved config can build the interceptor without
   * going through a Provider.
   */
  public static BaseInterceptor provideNonNull(ScbProvidersModule module,
      InterceptorConfig rewriteInterceptorRewriteInterceptorConfig) {
    return Preconditions.checkNotNull(module.provideDataGateway(rewriteInterceptorRewriteInterceptorConfig),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
