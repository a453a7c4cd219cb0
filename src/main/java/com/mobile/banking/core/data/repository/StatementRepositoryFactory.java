/*
 * Stateless factory: create() returns one static instance, and each get() or newInstance()
 * constructs a new StatementRepository.
 */
package com.mobile.banking.core.data.repository;

public final class StatementRepositoryFactory implements dagger.a.c_2 {
  private static final StatementRepositoryFactory INSTANCE = new StatementRepositoryFactory();

  @Override
  public Object get() {
    return newInstance();
  }

  public StatementRepository newInstance() {
    return new StatementRepository();
  }

  public static StatementRepositoryFactory create() {
    return INSTANCE;
  }
}
