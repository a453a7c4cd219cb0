/*
 * Dagger factory that supplies a Navigator from ScbProvidersModule.provideSettings. get calls
 * provide, which calls the static provideNonNull, so each request reaches the module and nothing
 * is cached here.
 */
package com.mobile.banking.scb.component;

import com.mobile.banking.core.security.Navigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreServiceFactory implements Factory<Navigator> {

  private final ScbProvidersModule module;

  public CoreServiceFactory(ScbProvidersModule module) {
    this.module = module;
  }

  @Override
  public Navigator get() {
    return provide();
  }

  public static CoreServiceFactory create(ScbProvidersModule module) {
    return new CoreServiceFactory(module);
  }

  public Navigator provide() {
    return provideNonNull(module);
  }

  public static Navigator provideNonNull(ScbProvidersModule module) {
    // A null from provideSettings fails at once with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.provideSettings(), "Cannot return null from a non-@Nullable @Provides method");
  }

}
