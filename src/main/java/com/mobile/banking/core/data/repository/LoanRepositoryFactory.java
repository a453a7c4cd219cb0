/*
 * Stateless factory: create() returns one static instance, and each get() or newInstance() builds
 * a new LoanRepository.
 */
package com.mobile.banking.core.data.repository;

public final class LoanRepositoryFactory implements dagger.a.c_2 {
  private static final LoanRepositoryFactory INSTANCE = new LoanRepositoryFactory();

  @Override
  public Object get() {
    return newInstance();
  }

  public LoanRepository newInstance() {
    return new LoanRepository();
  }

  public static LoanRepositoryFactory create() {
    return INSTANCE;
  }
}
