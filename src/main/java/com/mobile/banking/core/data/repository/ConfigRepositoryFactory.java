/*
 * Stateless factory for ConfigRepository: create() returns one static instance, and each get() or
 * newInstance() constructs a new, empty repository.
 */
package com.mobile.banking.core.data.repository;

public final class ConfigRepositoryFactory implements dagger.a.c_2 {
  private static final ConfigRepositoryFactory INSTANCE = new ConfigRepositoryFactory();

  @Override
  public Object get() {
    return newInstance();
  }

  public ConfigRepository newInstance() {
    return new ConfigRepository();
  }

  public static ConfigRepositoryFactory create() {
    return INSTANCE;
  }
}
