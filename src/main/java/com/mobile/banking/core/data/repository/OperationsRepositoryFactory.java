/*
 * Stateless Dagger factory: create returns one shared instance, and each get builds a new
 * OperationsRepository with no arguments.
 */
package com.mobile.banking.core.data.repository;

import dagger.internal.Factory;

public final class OperationsRepositoryFactory implements Factory {
  /**
   * Shared because the factory holds no fields.
   */
  private static final OperationsRepositoryFactory INSTANCE = new OperationsRepositoryFactory();

  @Override
  public Object get() {
    return provideInstance();
  }

  public OperationsRepository provideInstance() {
    return new OperationsRepository();
  }

  public static OperationsRepositoryFactory create() {
    return INSTANCE;
  }
}
