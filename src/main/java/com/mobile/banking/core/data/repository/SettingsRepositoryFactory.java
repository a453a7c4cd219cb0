/*
 * Stateless factory: create() returns one static instance, and each get() or newInstance()
 * constructs a new SettingsRepository.
 */
package com.mobile.banking.core.data.repository;

public final class SettingsRepositoryFactory implements dagger.a.c_2 {
  private static final SettingsRepositoryFactory INSTANCE = new SettingsRepositoryFactory();

  @Override
  public Object get() {
    return newInstance();
  }

  public SettingsRepository newInstance() {
    return new SettingsRepository();
  }

  public static SettingsRepositoryFactory create() {
    return INSTANCE;
  }
}
