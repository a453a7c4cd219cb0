/*
 * Stateless factory: create() returns one static instance, and each get() or newInstance()
 * constructs a new ProfileRepository.
 */
package com.mobile.banking.core.data.repository;

public final class ProfileRepositoryFactory implements dagger.a.c_2 {
  private static final ProfileRepositoryFactory INSTANCE = new ProfileRepositoryFactory();

  @Override
  public Object get() {
    return newInstance();
  }

  public ProfileRepository newInstance() {
    return new ProfileRepository();
  }

  public static ProfileRepositoryFactory create() {
    return INSTANCE;
  }
}
