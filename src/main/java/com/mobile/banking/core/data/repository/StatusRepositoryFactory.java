/*
 * Stateless Dagger factory whose one shared instance builds a new StatusRepository on each get.
 */
package com.mobile.banking.core.data.repository;

import dagger.internal.Factory;

public final class StatusRepositoryFactory implements Factory {
  private static final StatusRepositoryFactory INSTANCE = new StatusRepositoryFactory();

  @Override
  public Object get() {
    return provideInstance();
  }

  public StatusRepository provideInstance() {
    return new StatusRepository();
  }

  /**
   * Returns the same instance every time.
   */
  public static StatusRepositoryFactory create() {
    return INSTANCE;
  }
}
