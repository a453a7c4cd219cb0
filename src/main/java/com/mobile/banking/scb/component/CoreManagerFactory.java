/*
 * Dagger factory that supplies an ErrorHandlingConfiguration by delegating to
 * ScbProvidersModule.provideUiConfig. get and provide both route to the static provideNonNull, so
 * each call asks the module afresh and nothing is cached here.
 */
package com.mobile.banking.scb.component;

import com.mobile.banking.core.security.ErrorHandlingConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreManagerFactory implements Factory<ErrorHandlingConfiguration> {

  private final ScbProvidersModule module;

  public CoreManagerFactory(ScbProvidersModule module) {
    this.module = module;
  }

  @Override
  public ErrorHandlingConfiguration get() {
    return provide();
  }

  public static CoreManagerFactory create(ScbProvidersModule module) {
    return new CoreManagerFactory(module);
  }

  public ErrorHandlingConfiguration provide() {
    return provideNonNull(module);
  }

  public static ErrorHandlingConfiguration provideNonNull(ScbProvidersModule module) {
    // A null from the module throws a NullPointerException with this message instead of being
    // injected.
    return Preconditions.checkNotNull(module.provideUiConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }

}
