/*
 * Dagger factory for ReportRepository. create() always returns the shared INSTANCE, and each
 * provide() builds a new repository.
 */
package com.mobile.banking.core.data.repository;

import dagger.a.c_2;

public final class ReportRepositoryFactory implements c_2 {
  private static final ReportRepositoryFactory INSTANCE = new ReportRepositoryFactory();

  @Override
  public Object get() {
    return provide();
  }

  public ReportRepository provide() {
    return new ReportRepository();
  }

  public static ReportRepositoryFactory create() {
    return INSTANCE;
  }
}
